/*
 * Robolectric tests of the network-speed screens, which drive the traffic counters through shadows
 * and read the shown rates. The first test moves the device-wide counters and waits for the
 * SpeedMonitor singleton to turn the change into a rate. The second installs three apps and opens
 * the per-app list from the speed screen's button. It then calls onBytesChanged by hand around a
 * moved clock, so the rate comes from exact numbers. waitUntil mixes real sleeps with looper time
 * so both worker threads and posted tasks can advance.
 */
package com.lorvatec.booster.free.ui.result

import android.Manifest
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.net.speed.SpeedMonitor
import app.packages.PackageMonitor
import com.booster.free.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowTrafficStats
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NetScreensTest {
    /**
     * A getter, so every use reads the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun grantLocationAndListPackagesAfresh() {
        // Cleared so the package list is built anew from the apps this test installs, not from an
        // earlier test's apps.
        PackageMonitor.instance = null
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
    }

    /**
     * Runs up to 300 rounds of a 20 ms real sleep and 50 ms of main-looper time, about 15 s of
     * looper time in all, then makes one last assertion.
     */
    private fun waitUntil(cond: () -> Boolean) {
        repeat(300) {
            if (cond()) return
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        assertTrue(cond())
    }

    @Test
    fun speedIsTheCounterChangeBetweenTwoSamples() {
        // Both counters start at 1,000 bytes, so the first sample has a baseline to subtract.
        ShadowTrafficStats.setTotalRxBytes(1000)
        ShadowTrafficStats.setTotalTxBytes(1000)
        val monitor = SpeedMonitor.getInstance()
        val screen = Robolectric.buildActivity(NetSpeedActivity::class.java).setup().get()
        val rx = screen.findViewById<TextView>(R.id.rxSpeedView)
        val tx = screen.findViewById<TextView>(R.id.txSpeedView)
        waitUntil { tx.text.isNotEmpty() }
        // only the received counter moves between two samples
        ShadowTrafficStats.setTotalRxBytes(1000 + 3 * 1048576)
        // Waits first for the monitor's computed rate, then for the view to show the monitor's
        // text, since the view is updated from the sample.
        waitUntil { monitor.rxSpeedBytes > 0 }
        waitUntil { rx.text == monitor.rxSpeedText }
        assertTrue(rx.text.toString(), rx.text.matches(Regex("[0-9.]+ [KMG]?B/s")))
        // The sent counter never moved from 1,000, so its rate is zero.
        assertEquals("0 B/s", tx.text.toString())
    }

    @Test
    @Config(shadows = [ShadowUidTrafficStats::class])
    fun theAppsButtonListsTheAppsWithTheirSpeed_eachUpdateShowsTheRateSinceTheLastOne() {
        // Installs three apps with uids 10200 to 10202, labelled Net 0 to Net 2; the traffic
        // shadow keys its per-app bytes by those uids.
        val names = (0 until 3).map { i ->
            shadowOf(app.packageManager).installPackage(PackageInfo().apply {
                packageName = "com.example.net$i"
                applicationInfo = ApplicationInfo().apply { packageName = "com.example.net$i"; uid = 10200 + i; nonLocalizedLabel = "Net $i" }
            })
            "Net $i"
        }
        val speed = Robolectric.buildActivity(NetSpeedActivity::class.java).setup().get()
        val button = speed.findViewById<TextView>(R.id.net_apps_action)
        button.performClick()
        val intent = shadowOf(speed).nextStartedActivity
        val manager = Robolectric.buildActivity(NetManagerActivity::class.java, intent).setup().get()
        val list = manager.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { list.adapter != null }
        // The window stays hidden, so the list is measured and laid out by hand, 4000 px tall, to
        // create its rows.
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        fun rows() = (0 until list.childCount).map { list.getChildAt(it) }
            .associate { it.findViewById<TextView>(R.id.app_name).text.toString() to it.findViewById<TextView>(R.id.rxView).text.toString() }
        assertEquals(names.toSet(), rows().keys)
        rows().values.forEach { assertEquals("0 B/s", it) }

        // two of the screen's updates 2 s apart (no looper step between them, so the sampler adds none),
        // while "Net 0" receives 6,144 bytes: 3,072 bytes per second; the others stay idle
        manager.onBytesChanged(0, 0)
        ShadowUidTrafficStats.rxBytes[10200] = 6144L
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        manager.onBytesChanged(0, 0)
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        // 6,144 bytes over 2 s is 3,072 B/s, and 3,072 / 1,024 gives 3.00 K/s; the other uids read
        // 0 from the shadow's map.
        assertEquals(mapOf("Net 0" to "3.00 K/s", "Net 1" to "0 B/s", "Net 2" to "0 B/s"), rows())
    }
}
