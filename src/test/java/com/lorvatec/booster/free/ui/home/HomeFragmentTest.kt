/*
 * Robolectric tests of the main screen. Each test builds MainActivity and lets the main looper run
 * so the first refresh and its animation finish, then reads the home's views. Device readings are
 * set through shadows before the screen is built, because the screen reads them as it starts. The
 * junk test makes a full round trip: it scans a sparse file, opens the clean screen from the tile,
 * cleans, and returns. Its waits poll because that work finishes off the main thread. The before
 * step keeps frames finite and clears the junk stamp, since both would otherwise carry over
 * between tests.
 */
package com.lorvatec.booster.free.ui.home

import android.Manifest
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import android.os.Environment
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.booster.free.R
import app.junk.JunkFinder
import app.optimize.OptimizationTimes
import com.lorvatec.booster.free.MainActivity
import com.lorvatec.booster.free.ui.appmanager.AppManagerActivity
import com.lorvatec.booster.free.ui.result.JunkResultActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowStatFs
import java.io.File
import java.io.RandomAccessFile
import java.time.Duration
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun framesAsOnADevice() {
        // the home's wave animation never ends: frames 16 ms apart let the looper go idle between them
        ShadowChoreographer.setPaused(true); ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        OptimizationTimes.lastJunkOptimization.lastTime = 0 // a static: an earlier test's clean would hide the badge
    }

    private fun settle() = repeat(8) { ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS) }

    /** The main screen after 4 s in half-second steps, as the start command runs it: the first refresh has animated. */
    private fun homeScreen() = Robolectric.buildActivity(MainActivity::class.java).setup().also { settle() }

    private fun home() = homeScreen().get()

    /**
     * Polls up to 200 times. Each miss sleeps 50 ms of real time so background threads can
     * progress, then runs 50 ms of main-looper time so their posted results land. After about 10 s
     * of each, it asserts once more and fails if the condition is still false.
     */
    private fun waitFor(condition: () -> Boolean) {
        for (i in 0 until 200) {
            if (condition()) return
            Thread.sleep(50); ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        }
        assertTrue(condition())
    }

    @Test
    fun showsMemoryStorageTemperatureAndBatteryOfTheDevice() {
        // RAM: a quarter of the total free (the total is the first line of /proc/meminfo)
        val totalMiB = File("/proc/meminfo").readLines()[0].split(Regex("\\s+"))[1].toLong() / 1024
        val am = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // With 8,192 MiB in total, 2,048 MiB stay free, so 75% is in use, which is the figure the
        // RAM value below must show.
        shadowOf(am).setMemoryInfo(ActivityManager.MemoryInfo().apply { availMem = totalMiB / 4 * 1048576; totalMem = totalMiB * 1048576 })
        // storage: 16 GiB of 4 KiB blocks, 4 GiB available
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 4194304, 1048576, 1048576)
        // The temperature is in tenths of a degree, so 325 is 32.5 degrees, and level 57 on a
        // scale of 100 is 57%.
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 57)
            .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_TEMPERATURE, 325))

        val main = home()
        assertEquals("75", main.findViewById<TextView>(R.id.tv_ram_value).text.toString())
        // Used space is the 16 GiB total less the 4 GiB available, giving 12.0G of 16.0G.
        assertEquals("12.0G/16.0G", main.findViewById<TextView>(R.id.tv_storage).text.toString())
        assertEquals("32.5\u2103", main.findViewById<TextView>(R.id.tv_cpu).text.toString())
        val battery = main.findViewById<ImageView>(R.id.ic_battery_icon).drawable
        // The 57% level is expected to pick the 60 battery drawable.
        assertEquals(R.drawable.ic_rec_battery_60, shadowOf(battery).createdFromResId)
    }

    @Test
    fun junkBadgeShowsTheJunkSize_stillAfterAReturnWithoutAClean_hiddenAfterTheTileCleansIt() {
        // the scanner's root is the external storage of the first test of this class (a static)
        File(JunkFinder.SDCARD_DIR, "Android/data").mkdirs() // there on every device
        val junk = File(JunkFinder.SDCARD_DIR, "old.log")
        // setLength makes a file of 60 × 1,048,576 bytes without writing any data, and the badge
        // must report it as 60 MB.
        RandomAccessFile(junk, "rw").use { it.setLength(60L shl 20) }
        val screen = homeScreen()
        val main = screen.get()
        val badge = main.findViewById<TextView>(R.id.tv_junk_size)
        // The scan finishes off the main thread, so the badge is polled rather than read right
        // after the settle.
        waitFor { badge.visibility == View.VISIBLE }
        assertEquals("60 MB", badge.text.toString())

        screen.pause().stop().restart().start().resume() // back from another screen: scanned again, junk left
        settle()
        assertEquals(View.VISIBLE, badge.visibility)

        main.findViewById<View>(R.id.cv_junk_clean).performClick()
        // Gives the tile's posted work 300 ms of looper time to run before the started activity is
        // read.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals(JunkResultActivity::class.java.name, started.intent.component!!.className)
        // Home is paused and stopped as if covered by the clean screen, so the later restart
        // replays a return to it.
        screen.pause().stop()
        // Granted before the clean screen is built, so its clean may delete the file on external
        // storage.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val clean = Robolectric.buildActivity(JunkResultActivity::class.java, started.intent).setup().get()
        // Waits until the button shows the junk_clean label, the sign that the clean screen is
        // ready to clean.
        waitFor { clean.findViewById<TextView>(R.id.btn_clean).text == clean.getString(R.string.junk_clean) }
        clean.findViewById<View>(R.id.btn_clean).performClick()
        // Deletion runs off the main thread, so the file vanishing is the proof that the clean
        // ran.
        waitFor { !junk.exists() }
        clean.finish()
        screen.restart().start().resume()
        // The clean leaves lastJunkOptimization's stamp fresh, so the return hides the badge; the
        // before step resets the stamp for later tests.
        waitFor { badge.visibility != View.VISIBLE }
    }

    @Test
    fun drawerEntryOpensItsTool() {
        val main = home()
        main.findViewById<View>(R.id.ll_apps).performClick()
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS) // opened 350 ms later, once the drawer closes
        assertEquals(AppManagerActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }
}
