/*
 * Keeps a per-day record of cleaned sizes in a Room table. Each row holds, per category, a running
 * total from earlier days plus the current day's amount. addTodaySizes either adds to the current
 * day's row or starts a new row that carries the totals forward, and it uses loadLatest to find
 * the newest row by time. Queries go through the HistoryDaoImpl cast of dao on the calling thread.
 * On first use, a size kept in shared preferences is moved into the table once.
 */
package app.history.dao

import android.content.Context
import android.content.SharedPreferences
import android.text.format.DateUtils
import androidx.room.Room
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query as queryDb
import app.experiment.FunctionUsage.Utils
import com.lorvatec.booster.free.core.junk.history.History
import com.lorvatec.booster.free.core.junk.history.HistoryDatabase
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object CleanRecord {
    /**
     * This is built on first access of the object, so Utils.appContext must already be set or the
     * !! throws. Main-thread queries are allowed because every call here runs synchronously on the
     * caller's thread.
     */
    val dao: HistoryStore = run {
        val builder = Room.databaseBuilder(Utils.appContext!!, HistoryDatabase::class.java, "database-junk-history")
        builder.allowMainThreadQueries()
        val db = builder.build()
        db.historyStore()
    }

    init {
        val sharedPreferences: SharedPreferences = Utils.appContext!!.getSharedPreferences("_CLEAN_RECORD_DB", Context.MODE_PRIVATE)
        // The move runs only when the stored size exists and the flag is unset. The flag is
        // written after the insert, so a failed insert leaves it unset and the move is tried again
        // on the next start.
        if (!sharedPreferences.getBoolean("KEY_INIT", false) && sharedPreferences.contains("CLEAN_JUNK")) {
            val newHistory = History().apply {
                time = System.currentTimeMillis().let {
                    val tz: TimeZone = TimeZone.getDefault()
                    // This gives the start of the local day in epoch ms. For example, with a +8 h
                    // offset and a time 2 h after UTC midnight, (it + offset) % day is 10 h;
                    // taking 10 h off gives local midnight.
                    it - (it + tz.rawOffset) % DateUtils.DAY_IN_MILLIS
                }
                todayOtherSize = sharedPreferences.getLong("CLEAN_JUNK", 0L)
            }
            dao.insertAndReturnId(newHistory)
            sharedPreferences.edit().putBoolean("KEY_INIT", true).apply()
        }
    }

    /**
     * Loading the latest row and then updating or inserting happen under one lock, so two callers
     * can't both see the same row and both insert id + 1.
     */
    @Synchronized
    fun addTodaySizes(
        todayCacheSize: Long,
        todayTmpSize: Long,
        todayUninstallSize: Long,
        todayApksSize: Long,
        todayThumbnailSize: Long,
        todayEmptySize: Long,
        todayOtherSize: Long
    ) {
        val latestHistory = loadLatest()
        val todayMillis = System.currentTimeMillis().let {
            val tz: TimeZone = TimeZone.getDefault()
            it - (it + tz.rawOffset) % DateUtils.DAY_IN_MILLIS
        }
        if (latestHistory.time == todayMillis) {
            latestHistory.apply {
                this.todayCacheSize += todayCacheSize
                this.todayTmpSize += todayTmpSize
                this.todayUninstallSize += todayUninstallSize
                this.todayApksSize += todayApksSize
                this.todayThumbnailSize += todayThumbnailSize
                this.todayEmptySize += todayEmptySize
                this.todayOtherSize += todayOtherSize
            }
            val store = dao as HistoryDaoImpl
            store.__db.assertNotSuspendingTransaction()
            store.__db.beginTransaction()
            try {
                store.__updateAdapterOfHistory.handle(latestHistory)
                store.__db.setTransactionSuccessful()
            } finally {
                store.__db.endTransaction()
            }
        } else {
            History().apply {
                // On a new day, each before value is the previous row's before plus its today, so
                // 500 + 200 gives 700 and the totals carry forward. Today's values start from the
                // arguments. On an empty table, the previous row is the blank History from
                // loadLatest.
                id = latestHistory.id + 1L
                time = todayMillis
                beforeCacheSize = latestHistory.beforeCacheSize + latestHistory.todayCacheSize
                this.todayCacheSize += todayCacheSize
                beforeTmpSize = latestHistory.beforeTmpSize + latestHistory.todayTmpSize
                this.todayTmpSize += todayTmpSize
                beforeUninstallSize = latestHistory.beforeUninstallSize + latestHistory.todayUninstallSize
                this.todayUninstallSize += todayUninstallSize
                beforeApksSize = latestHistory.beforeApksSize + latestHistory.todayApksSize
                this.todayApksSize += todayApksSize
                beforeThumbnailSize = latestHistory.beforeThumbnailSize + latestHistory.todayThumbnailSize
                this.todayThumbnailSize += todayThumbnailSize
                beforeEmptySize = latestHistory.beforeEmptySize + latestHistory.todayEmptySize
                this.todayEmptySize += todayEmptySize
                beforeOtherSize = latestHistory.beforeOtherSize + latestHistory.todayOtherSize
                this.todayOtherSize += todayOtherSize
            }.let {
                (dao as HistoryDaoImpl).insertAndReturnId(it)
            }
        }
    }

    @Synchronized
    fun loadLatest(): History {
        val store = dao as HistoryDaoImpl
        var history: History? = null
        val query = RoomSQLiteQuery.acquire("SELECT * FROM History ORDER BY time DESC", 0)
        store.__db.assertNotSuspendingTransaction()
        val cursor = queryDb(store.__db, query, false)
        try {
            if (cursor.moveToFirst()) {
                history = store.fromCursor(cursor)
            }
        } finally {
            // Closing and releasing in finally means a failing fromCursor does not leave the
            // cursor open or the pooled query held.
            cursor.close()
            query.release()
        }
        // The result is never null: an empty table gives a blank History marked fromDatabase =
        // false.
        return history ?: History().also { it.fromDatabase = false }
    }

    /** Reads the week on a background thread; the callback gets it on the main thread. */
    fun loadWeekHistory(callback: ((List<History>) -> Unit)?) {
        GlobalScope.launch(Dispatchers.IO) { LoadWeekHistory(callback).run() }
    }

    @Synchronized
    fun getTotalSize(): Long = loadLatest().allSize
}
