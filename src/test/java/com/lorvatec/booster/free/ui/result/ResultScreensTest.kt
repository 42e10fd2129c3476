/*
 * Robolectric tests of the boost, battery and CPU result screens, each run until the success state
 * that resultShown checks for. Apps come from the package manager shadow. Each test first resets
 * PackageMonitor and the optimization stamps, because a fresh stamp changes what a screen does, as
 * the battery test's second run shows. The boost test sends an app through the whitelist screen
 * and checks that the later kill never picks it. The battery test checks a full closing run and
 * the immediate result of a repeat, and the CPU test checks that the shown temperature drops.
 */
package com.lorvatec.booster.free.ui.result

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.BatteryManager
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.clean.accessibility.AppInfo
import app.optimize.OptimizationTimes
import app.packages.PackageMonitor
import com.booster.free.R
import com.chad.library.adapter.base.BaseQuickAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.text.SpannedString
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ResultScreensTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun freshPackageListAndStamps() {
        PackageMonitor.instance = null
        // the stamps are held in statics, which outlive an earlier test's prefs in this class
        OptimizationTimes.run { listOf(lastOptimization, lastBatteryOptimization, lastCpuOptimization) }.forEach { it.lastTime = 0 }
    }

    /**
     * Installs count apps with uids from 10100 and labels App 0, App 1 and so on, returning their
     * package names in order.
     */
    private fun installApps(count: Int) = (0 until count).map { i ->
        val pkg = "com.example.app$i"
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = pkg
            applicationInfo = ApplicationInfo().apply { packageName = pkg; uid = 10100 + i; nonLocalizedLabel = SpannedString("App $i") }
        })
        pkg
    }

    /**
     * Runs up to 300 rounds of a 20 ms real sleep and one looper step, which is 30 s of looper
     * time at the default 100 ms step.
     */
    private fun waitUntil(step: Duration = Duration.ofMillis(100), cond: () -> Boolean) {
        repeat(300) {
            if (cond()) return
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(step)
        }
        assertTrue(cond())
    }

    @Suppress("UNCHECKED_CAST")
    private fun listed(list: RecyclerView) = (list.adapter as BaseQuickAdapter<AppInfo, *>).data.map { it.packageName }

    // showResult: the scanning view faded out and the success animation loaded (Robolectric keeps the window
    // hidden, so the animation itself, and the list revealed at its end, never run there)
    private fun resultShown(activity: ResultBaseActivity) =
        activity.scanningView.visibility == View.GONE && activity.finishAnimation.composition != null

    @Test
    fun boostSkipsTheAppAddedOnTheWhiteListScreenAndReachesItsResult() {
        installApps(20)
        val boost = Robolectric.buildActivity(BoostResultActivity::class.java).setup().get()
        val list = boost.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { listed(list).isNotEmpty() }
        // The first listed app is the one put on the whitelist.
        val protected = listed(list).first()

        // the whitelist screen, opened from the boost screen, protects that app
        boost.findViewById<View>(R.id.white_list_action).performClick()
        val forResult = shadowOf(boost).nextStartedActivityForResult
        val white = Robolectric.buildActivity(WhiteListActivity::class.java, forResult.intent).setup().get()
        val rows = white.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { rows.adapter!!.itemCount > 0 }
        // Laid out 40,000 px tall so that rows for all 20 apps are created.
        rows.measure(0, 0); rows.layout(0, 0, 1000, 40000)
        val row = (0 until rows.childCount).map { rows.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.app_name).text == "App " + protected.removePrefix("com.example.app") }
        row.findViewById<CheckBox>(R.id.check_box).performClick()
        white.finish()
        assertEquals(Activity.RESULT_OK, shadowOf(white).resultCode)
        // Hands the whitelist's OK back to the boost screen, which reloads its list without the
        // protected app.
        shadowOf(boost).receiveResult(forResult.intent, Activity.RESULT_OK, Intent())
        waitUntil { protected !in listed(list) }
        // A snapshot of the apps the boost may close.
        val toKill = listed(list)

        boost.findViewById<View>(R.id.tv_speed_up_action).performClick()
        waitUntil { resultShown(boost) }
        assertEquals(Activity.RESULT_OK, shadowOf(boost).resultCode)
        assertFalse(OptimizationTimes.lastOptimization.isExpired())
        val am = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // backgroundPackage is the last package passed to killBackgroundProcesses. It must be one
        // of the listed apps and never the protected one.
        assertTrue(shadowOf(am).backgroundPackage in toKill)
        assertNotEquals(protected, shadowOf(am).backgroundPackage)
    }

    @Test
    fun batteryClosesEachAppThenASecondRunWithinThreeMinutesShowsTheResultAtOnce() {
        installApps(20) // each app is drawn with chance 1/2: 20 make an empty draw all but impossible
        val first = Robolectric.buildActivity(BatteryResultActivity::class.java).setup().get()
        val index = first.findViewById<TextView>(R.id.tv_doing_index)
        waitUntil { index.text.isNotEmpty() }
        waitUntil { resultShown(first) }
        // At the end, the progress text is battery_option formatted with appCount for both
        // arguments: the last closed app's number equals the total.
        assertEquals(first.getString(R.string.battery_option, first.appCount, first.appCount), index.text.toString())
        assertFalse(OptimizationTimes.lastBatteryOptimization.isExpired())

        val second = Robolectric.buildActivity(BatteryResultActivity::class.java).setup().get()
        // The stamp set by the first run is still fresh 3 s later, so this run skips closing apps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        waitUntil { resultShown(second) }
        // appCount stays -1 and the progress text stays empty, since no closing run started.
        assertEquals(-1, second.appCount)
        assertEquals("", second.findViewById<TextView>(R.id.tv_doing_index).text.toString())
    }

    @Test
    fun cpuCoolerLowersTheShownTemperatureThenShowsItsResult() {
        // The temperature 400 is in tenths, so it is 40.0 degrees, which the screen reads as it
        // starts.
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 50)
            .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_TEMPERATURE, 400))
        val cpu = Robolectric.buildActivity(CpuResultActivity::class.java).setup().get()
        val shown = cpu.findViewById<TextView>(R.id.tv_cpu)
        assertEquals("40.0\u2103", shown.text.toString())
        // 500 ms steps give up to 150 s of looper time for the cooling to finish.
        waitUntil(Duration.ofMillis(500)) { resultShown(cpu) }
        assertTrue(shown.text.toString().removeSuffix("\u2103").toDouble() < 40.0)
        assertFalse(OptimizationTimes.lastCpuOptimization.isExpired())
    }
}
