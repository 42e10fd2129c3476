/*
 * Shared helpers for the notification tests: they reset the controller singleton, seed and read
 * its Room table, fake installed apps and posted notifications, and poll for asynchronous results.
 * Writes go through the worker thread as SaveWithIntentTask, while reads query the database
 * directly, so store() blocks until the row count has grown. waitFor is the common polling loop:
 * it idles the main looper, checks the condition and sleeps, for up to 30 seconds.
 */
package app.notify

import android.app.Application
import android.app.Notification
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.os.Looper
import android.os.Process
import android.service.notification.StatusBarNotification
import app.experiment.FunctionUsage
import app.notification.db.NotificationDaoImpl
import app.notify.core.NotifyController
import app.notify.core.NotifyListenerService
import app.notify.core.SaveWithIntentTask
import app.notify.util.WorkerThreads
import com.lorvatec.libs.notify.bean.Notification as Row
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A fresh controller (its Room database and prefs in this test's app, the summary's screen as MainApp set it) and waiting for the worker thread. */
object NotifyTestSupport {
    /**
     * Robolectric gives each test its own Application, so this is looked up afresh on every use.
     */
    val app: Application get() = RuntimeEnvironment.getApplication()

    fun freshController(functionOpen: Boolean = true): NotifyController {
        FunctionUsage.Utils.appContext = app
        // The screen class is carried over from the old instance, since only the application's
        // startup sets it.
        val summaryScreen = NotifyController.ControllerHolder.instance.activityClass
        NotifyController.ControllerHolder.instance =
            NotifyController::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
        NotifyController.ControllerHolder.instance.activityClass = summaryScreen
        // functionOpen defaults to true, so the feature is on unless a test asks otherwise.
        return NotifyController.ControllerHolder.instance.also { it.setFunctionOpen(functionOpen) }
    }

    /** Makes pkg a launchable app, so that it has its own switches. */
    fun installApp(pkg: String) {
        // Answers a MAIN/LAUNCHER intent limited to pkg with an activity named pkg plus ".Main".
        val info = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = pkg; name = "$pkg.Main" } }
        shadowOf(app.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg), info)
    }

    /** Posts n to the listener as the system would; true if it stays in the status bar. */
    fun post(listener: NotifyListenerService, n: StatusBarNotification): Boolean {
        // The notification is added to the shadow's active list first, where the system would
        // already have it, so a cancel by the listener can remove it again.
        shadowOf(listener).addActiveNotification(n)
        listener.onNotificationPosted(n)
        // Matches by key, which differs for each package and id, so only a cancel of this
        // notification makes the result false.
        return listener.activeNotifications.any { it.key == n.key }
    }

    fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            // Idling runs whatever background threads have posted to the main looper before the
            // condition is checked.
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            // The short sleep lets worker threads make progress between checks.
            Thread.sleep(20)
        }
        // Names the awaited step, so a timeout shows which one hung.
        throw AssertionError("timed out waiting for $what")
    }

    /**
     * Each id gives its own notification key; the channel is "c" and the post time defaults to
     * now.
     */
    fun sbn(pkg: String, title: String, text: String, id: Int = 1, time: Long = System.currentTimeMillis(), ongoing: Boolean = false) =
        StatusBarNotification(pkg, pkg, id, null, 0, 0,
            Notification.Builder(app, "c").setContentTitle(title).setContentText(text).setSmallIcon(android.R.drawable.sym_def_app_icon)
                .setOngoing(ongoing).build(), Process.myUserHandle(), null, time)

    /** The stored rows, newest first. */
    fun rows(controller: NotifyController = NotifyController.ControllerHolder.instance): List<Row> {
        // The cast reaches the Room database behind the dao, so the query bypasses the controller
        // and its threads.
        val dao = controller.dao as NotificationDaoImpl
        // generateSequence stops at the first null, once the cursor has passed the last row, and
        // use closes the cursor afterwards.
        dao.roomDatabase.openHelper.readableDatabase.query("SELECT * FROM Notification ORDER BY date DESC").use { c ->
            return generateSequence { if (c.moveToNext()) dao.cursorToNotification(c) else null }.toList()
        }
    }

    fun store(vararg rows: Row) {
        val c = NotifyController.ControllerHolder.instance
        // Inside this function rows() still calls the function above, while rows.size is the
        // vararg's size. Counting first lets a test add rows to a table that is not empty: storing
        // three into two waits for five.
        val before = rows().size
        // Tasks queue on the worker thread's handler in argument order.
        for (r in rows) WorkerThreads.workerHandler.post(SaveWithIntentTask(c, r, null, null))
        waitFor("rows stored") { rows().size == before + rows.size }
    }

    /**
     * The key is "k" plus the date, so rows with distinct dates have distinct keys; the text is
     * "text of " plus the title.
     */
    fun row(pkg: String, title: String, date: Long, read: Boolean = false) =
        Row(null, 1, "k$date", title, "text of $title", pkg, pkg, date, null, null, read)
}
