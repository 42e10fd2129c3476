/*
 * Robolectric tests that a boot broadcast starts KeepAliveManager once, scheduling one job and
 * five repeating alarms, and that its service checker starts a watched service that is not
 * running.
 */
package app.keepalive

import android.app.AlarmManager
import android.app.job.JobScheduler
import android.content.Context
import android.content.Intent
import app.experiment.FunctionUsage
import com.lorvatec.libs.alive.receiver.BootCompletedReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class KeepAliveTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun freshProcess() {
        // Robolectric keeps statics between tests: start as a new process would.
        FunctionUsage.Utils.appContext = null
        KeepAliveManager.instance = null
    }

    @Test
    fun bootBroadcastStartsKeepAliveOnceWithJobAndEveryAlarm() {
        // Delivered twice; the single job below shows the second delivery schedules nothing more.
        repeat(2) { BootCompletedReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED)) }
        assertTrue(KeepAliveManager.getInstance().started)
        val jobs = (app.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler).allPendingJobs
        assertEquals(listOf(2122), jobs.map { it.id })
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms
        // Intervals are sorted because the alarms' order is not part of the check; 2 minutes is
        // 120,000 ms.
        assertEquals(listOf(2, 7, 13, 15, 30).map { it * 60_000L }, alarms.map { it.interval }.sorted())
    }

    @Test
    fun checkerStartsAWatchedServiceThatIsNotRunning() {
        val name = "com.lorvatec.booster.free.notification.NLService"
        // Set again because freshProcess cleared it before this test.
        FunctionUsage.Utils.initContext(app)
        val manager = KeepAliveManager.getInstance()
        manager.serviceChecker.watchedServices.add(name)
        manager.start()
        // The check runs on the checker thread's own looper, so that looper is idled rather than
        // the main one.
        shadowOf(manager.serviceChecker.checkerThread.looper).idle()
        assertEquals(name, shadowOf(app).nextStartedService.component?.className)
    }
}
