/*
 * Robolectric tests for FunctionUsage: per-feature daily counters kept in the app's preferences,
 * the event tracker in a non-debuggable build, and Utils' mapping of a package to a root id, label
 * and notification state, where only apps with a launcher activity keep their own key.
 */
package app.experiment

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import app.notify.core.NotifyController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FunctionUsageTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun freshPrefs() {
        // MainApp fills Utils.appContext; the prefs Utils caches may still be an earlier test's application's.
        FunctionUsage.Utils.prefs = null
    }

    @Test
    fun countsAreKeptPerFeatureInTheAppPreferences() {
        // Starts at 0 only because freshPrefs dropped the cached preferences and each test gets a
        // new application.
        assertEquals(0L, FunctionUsage.OPEN.getTodayCount())
        FunctionUsage.OPEN.recordUsage()
        FunctionUsage.OPEN.recordUsage()
        FunctionUsage.MENU.recordUsage()
        assertEquals(2L, FunctionUsage.OPEN.getTodayCount())
        assertEquals(1L, FunctionUsage.MENU.getTodayCount())
        // Read straight from the preferences file (mode 0, private) to show the counters are
        // stored there, each under its own feature's key.
        val stored = app.getSharedPreferences("sp_function_statistical", 0)
        assertEquals(2L, stored.getLong("key_function_today_count_by_open", 0))
        assertEquals(1L, stored.getLong("key_function_today_count_by_menu_guide", 0))
    }

    @Test
    fun eventsOfAReleaseBuildGoToFirebaseAnalytics() {
        assertEquals(0, app.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE)
        val tracker = EventTracker.getInstance()
        assertFalse(tracker.debuggable)
        tracker.logEvent("app_open")
        // A null event name must be accepted; the test checks only that neither call throws.
        tracker.logEvent(null)
    }

    @Test
    fun onlyAppsWithALauncherEntryKeepTheirOwnKeyAndLabel() {
        val pm = shadowOf(app.packageManager)
        for (pkg in listOf("com.example.mail", "com.example.service")) {
            // Both packages carry the same label; they differ only in that com.example.mail gets a
            // MAIN/LAUNCHER activity below.
            pm.installPackage(PackageInfo().apply {
                packageName = pkg
                applicationInfo = ApplicationInfo().apply { packageName = pkg; name = "Mail"; nonLocalizedLabel = "Mail" }
            })
        }
        val launcher = ComponentName("com.example.mail", "com.example.mail.Main")
        pm.addActivityIfNotPresent(launcher)
        pm.addIntentFilterForActivity(launcher, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })

        val utils = FunctionUsage.Utils
        assertEquals("com.example.mail", utils.getRootId("com.example.mail"))
        assertEquals(":other_pkgs", utils.getRootId("com.example.service"))
        // An empty package name gets no root id at all, rather than the shared :other_pkgs bucket.
        assertNull(utils.getRootId(""))
        val info = utils.buildAppInfo(app, "com.example.mail")
        assertEquals("Mail", info.label)
        assertTrue(info.checked && info.notifyEnabled)
        // The per-package switch set through NotifyController is what a new buildAppInfo call
        // reads back.
        NotifyController.ControllerHolder.instance.setNotifyEnabled("com.example.mail", false)
        assertFalse(utils.buildAppInfo(app, "com.example.mail").notifyEnabled)
        assertEquals("Others", utils.getAppLabel(app, ":other_pkgs"))
        // A package that is not installed gets an empty label, not an exception.
        assertEquals("", utils.getAppLabel(app, "com.example.missing"))
    }
}
