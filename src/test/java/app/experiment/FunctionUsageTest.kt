package app.experiment

import android.content.pm.ApplicationInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FunctionUsageTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun freshContext() {
        // Utils is a process-wide object: drop the context and prefs an earlier test's application left there.
        FunctionUsage.Utils.appContext = null
        FunctionUsage.Utils.prefs = null
        FunctionUsage.Utils.initContext(app)
    }

    @Test
    fun countsAreKeptPerFeatureInTheAppPreferences() {
        assertEquals(0L, FunctionUsage.OPEN.getTodayCount())
        FunctionUsage.OPEN.recordUsage()
        FunctionUsage.OPEN.recordUsage()
        FunctionUsage.MENU.recordUsage()
        assertEquals(2L, FunctionUsage.OPEN.getTodayCount())
        assertEquals(1L, FunctionUsage.MENU.getTodayCount())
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
        tracker.logEvent(null)
    }
}
