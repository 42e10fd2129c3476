/*
 * Robolectric tests of the cleaning history: a legacy total is imported once, per-day sizes are
 * summed and read back as a seven-day week ending today, and the history screen charts that week,
 * shows its total and scales its axis for a day over 1 GB.
 */
package app.history

import android.os.SystemClock
import org.robolectric.RuntimeEnvironment
import app.boost.applist.HistoryChartUpdater
import app.history.dao.CleanRecord
import app.history.dao.HistoryDaoImpl
import app.history.dao.LoadWeekHistory
import com.lorvatec.booster.free.core.junk.history.History
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper
import android.widget.TextView
import com.booster.free.R
import com.lorvatec.booster.free.ui.result.JunkHistoryActivity
import org.robolectric.Robolectric

/**
 * app.history.dao is instrumented so the store's clock is Robolectric's and days can be set; the tests run in
 * name order, so CleanRecord's one-time start-up import runs in the first.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.history.dao"])
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class JunkHistoryTest {
    private val day = 86400000L
    /**
     * 7,300 days plus 10 hours after the epoch, used as yesterday; adding day to it gives the
     * tests' today.
     */
    private val yesterday = 20 * 365 * day + 10 * 3600000L

    @Test
    fun a_legacyTotalIsImportedOnce() {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("_CLEAN_RECORD_DB", 0)
        // commit() writes synchronously, so the legacy value is in place before CleanRecord first
        // reads it.
        prefs.edit().putLong("CLEAN_JUNK", 500L).commit()
        assertEquals(500L, CleanRecord.getTotalSize())
        // the next start must not import again
        assertTrue(prefs.getBoolean("KEY_INIT", false))
    }

    @Test
    fun b_recordsPerDayReadBackAsWeek() {
        (CleanRecord.dao as HistoryDaoImpl).__db.openHelper.writableDatabase.execSQL("DELETE FROM History")
        SystemClock.setCurrentTimeMillis(yesterday)
        CleanRecord.addTodaySizes(100, 20, 0, 0, 0, 0, 0)
        SystemClock.setCurrentTimeMillis(yesterday + day)
        CleanRecord.addTodaySizes(1000, 0, 0, 0, 0, 0, 0)
        // Same day as the previous call, so today's sizes add up: 1000 + 300 + 4 = 1304, while
        // yesterday holds 100 + 20 = 120.
        CleanRecord.addTodaySizes(0, 0, 300, 0, 0, 0, 4)

        var week: List<History>? = null
        runBlocking { LoadWeekHistory { week = it }.run() }
        // Idling the main looper runs any callback handed to it, so week is set before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val sizes = week!!.map { it.todaySize }
        assertEquals(listOf(0L, 0L, 0L, 0L, 0L, 120L, 1304L), sizes)
        // 120 + 1304; the 500 imported earlier was in the emptied table, so it no longer counts.
        assertEquals(1424L, CleanRecord.getTotalSize())
    }

    @Test
    fun c_historyScreenShowsTheWeek() {
        SystemClock.setCurrentTimeMillis(yesterday + day)
        val act = Robolectric.buildActivity(JunkHistoryActivity::class.java).setup().get()
        // Polls up to 200 times, idling the main looper and sleeping 10 ms each round, until the
        // chart has data.
        for (i in 0 until 200) {
            if (act.lineChart.data != null) break
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
        }
        assertEquals(listOf(0f, 0f, 0f, 0f, 0f, 120f, 1304f), act.lineChart.data.dataSets[0].entries.map { it.y })
        // 1424 bytes / 1024 = 1.390625, shown with two decimals as 1.39.
        assertEquals("1.39", act.findViewById<TextView>(R.id.tv_size).text.toString())
        assertEquals(act.getString(R.string.junk_history_history, "1.39 KB"), act.tvLine.text.toString())

        // a day over 1 GB: the axis still doubles up to it (an Int maximum wrapped to 0 and never got there)
        HistoryChartUpdater(act).invoke(listOf(History().apply { todayOtherSize = 3L shl 30 }))
        // 3L shl 30 is 3,221,225,472, beyond Int.MAX_VALUE; the expected maximum, 4L shl 30, is
        // the next power of two above it.
        assertEquals((4L shl 30).toFloat(), act.lineChart.axisLeft.axisMaximum)
    }
}
