/*
 * Checks that install, removal and power-connect broadcasts open the matching popup screen, but
 * only while that feature's switch is on. The setup rebuilds the process-wide PackageMonitor and
 * NotificationHub for this test's Application and wires AppChangeListener and ChargingReminder to
 * them. Each test first sends its broadcast with the switch off and expects no started activity.
 * It then turns the switch on, sends again and inspects the started intent, building the popup
 * from it where the popup's content is checked.
 */
package app.notify

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.battery.BatteryStatusWatcher
import app.feature.FeatureSwitch
import app.junk.JunkFinder
import app.lifecycle.ActivityTracker
import app.manager.installApp
import app.manager.waitFor
import app.packages.PackageMonitor
import app.prefs.PrefsProvider
import com.lorvatec.booster.free.ui.charing.ChargingImproverActivity
import com.lorvatec.booster.free.ui.install.AppInstallActivity
import com.lorvatec.booster.free.ui.uninstall.AppUninstallActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PopupTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun joinAsMainApp() {
        // PackageMonitor and NotificationHub are process-wide and hold the Application of the test
        // that made them first: build them for this test's Application, joined as MainApp joins them.
        PackageMonitor.instance = null
        // _instance is private and is cleared by reflection, so the NotificationHub.instance read
        // below is built anew for this Application.
        NotificationHub::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
        // Package changes reach the hub through AppChangeListener.
        PackageMonitor.getInstance().addListener(AppChangeListener(NotificationHub.instance), null)
        // Power broadcasts reach the hub through ChargingReminder, set as the watcher's listener.
        BatteryStatusWatcher().listener = ChargingReminder(NotificationHub.instance)
        ActivityTracker.currentActivity = null
    }

    /**
     * commit writes synchronously, so the next broadcast already sees the new value.
     */
    private fun switch(feature: FeatureSwitch, on: Boolean) =
        PrefsProvider.getPreferences().edit().putBoolean(feature.prefKey, on).commit()

    private fun send(action: String, pkg: String? = null) {
        // pkg becomes the intent's data as a package: URI.
        app.sendBroadcast(Intent(action).apply { pkg?.let { data = Uri.fromParts("package", it, null) } })
        // Idling delivers the broadcast to its receivers before send returns.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun nextPopup(): Intent {
        var next: Intent? = null
        // Polls until an activity start is queued; nextStartedActivity also removes it from the
        // queue.
        waitFor { next = shadowOf(app).nextStartedActivity; next != null }
        return next!!
    }

    @Test
    fun appWithRiskyPermissionsInstalledOpensInstallPopup() {
        // READ_CONTACTS is a permission the checker marks as risky and INTERNET is not, as
        // PermissionCheckerTest shows.
        installApp("com.risky", "Risky", Manifest.permission.READ_CONTACTS, Manifest.permission.INTERNET)
        switch(FeatureSwitch.APP_INSTALL, false)
        send(Intent.ACTION_PACKAGE_ADDED, "com.risky")
        assertNull(shadowOf(app).nextStartedActivity)
        switch(FeatureSwitch.APP_INSTALL, true)
        send(Intent.ACTION_PACKAGE_ADDED, "com.risky")
        val popup = nextPopup()
        assertEquals(AppInstallActivity::class.java.name, popup.component!!.className)
        val activity = Robolectric.buildActivity(AppInstallActivity::class.java, popup).setup().get()
        // The popup reads the installed package from its intent.
        assertEquals("com.risky", activity.permission!!.packageName)
    }

    @Test
    fun appRemovedWithLeftoversOpensUninstallPopup() {
        // Writes 8192 bytes of cache for com.gone under JunkFinder.appCacheDir, the leftovers the
        // removal popup reports.
        File(JunkFinder.appCacheDir, "com.gone/cache.bin").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(8192)) }
        Robolectric.buildActivity(Activity::class.java).setup()
        switch(FeatureSwitch.APP_UNINSTALL, false)
        send(Intent.ACTION_PACKAGE_REMOVED, "com.gone")
        assertNull(shadowOf(app).nextStartedActivity)
        switch(FeatureSwitch.APP_UNINSTALL, true)
        send(Intent.ACTION_PACKAGE_REMOVED, "com.gone")
        val popup = nextPopup()
        assertEquals(AppUninstallActivity::class.java.name, popup.component!!.className)
        // key_remove_pkg carries the removed package.
        assertEquals("com.gone", popup.getStringExtra("key_remove_pkg"))
    }

    @Test
    fun powerConnectedOpensChargingPopupAndDisconnectClosesIt() {
        switch(FeatureSwitch.CHARGING, false)
        send(Intent.ACTION_POWER_CONNECTED)
        assertNull(shadowOf(app).nextStartedActivity)
        switch(FeatureSwitch.CHARGING, true)
        send(Intent.ACTION_POWER_CONNECTED)
        // Read without waiting, because the charging popup starts while the broadcast is
        // delivered.
        val popup = shadowOf(app).nextStartedActivity
        assertEquals(ChargingImproverActivity::class.java.name, popup.component!!.className)
        val activity = Robolectric.buildActivity(ChargingImproverActivity::class.java, popup).setup().get()
        send(Intent.ACTION_POWER_DISCONNECTED)
        // Disconnecting finishes the open popup.
        assertTrue(activity.isFinishing)
    }
}
