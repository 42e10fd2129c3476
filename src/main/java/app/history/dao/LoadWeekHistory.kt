/*
 * Builds seven day slots ending today, oldest first. Each slot is filled from the newest 40
 * history rows by calling clone on it for every row whose time falls in that day. The reading
 * happens on the caller's coroutine, and the finished list is posted to the callback on the main
 * thread.
 */
package app.history.dao

import android.text.format.DateUtils
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query as queryDb
import com.lorvatec.booster.free.core.junk.history.History
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.TimeZone

class LoadWeekHistory(private val callback: ((List<History>) -> Unit)?) {
    suspend fun run() {
        val store = CleanRecord.dao as HistoryDaoImpl
        val query = RoomSQLiteQuery.acquire("SELECT * FROM History ORDER BY time DESC LIMIT 40", 0)
        store.__db.assertNotSuspendingTransaction()
        val cursor = queryDb(store.__db, query, false)
        val records: ArrayList<History>
        try {
            records = ArrayList(cursor.count)
            while (cursor.moveToNext()) {
                records.add(store.fromCursor(cursor))
            }
        } finally {
            cursor.close()
            query.release()
        }
        val list = records.toMutableList()
        val newList = ArrayList<History>()
        val todayMillis: Long = System.currentTimeMillis().let {
            val tz: TimeZone = TimeZone.getDefault()
            it - (it + tz.rawOffset) % DateUtils.DAY_IN_MILLIS
        }
        for (i in 0 until 7) {
            val h = History()
            // For example, i = 0 gives the start of the day six days ago, and i = 6 gives the
            // start of today.
            h.time = todayMillis - (6 - i) * DateUtils.DAY_IN_MILLIS
            h.fromDatabase = false
            newList.add(h)
        }
        if (list.size > 0) {
            newList.forEach { slot ->
                list.forEach { record ->
                    if (record.time >= slot.time && record.time < slot.time + DateUtils.DAY_IN_MILLIS) {
                        slot.clone(record)
                    }
                }
            }
        }
        // This is launched rather than awaited, so run returns before the callback fires. A null
        // callback receives nothing.
        GlobalScope.launch(Dispatchers.Main) {
            NotifyHistoryTask(callback, newList).run()
        }
    }

    class NotifyHistoryTask(private val callback: ((List<History>) -> Unit)?, private val list: List<History>) {
        suspend fun run() {
            callback?.invoke(list)
        }
    }
}
