/*
 * Robolectric tests of notification capture by NotifyListenerService and of the worker tasks that
 * change stored rows. post returns true when a notification stays in the status bar and false when
 * it is intercepted, and rows() reads what was stored. Work on the worker handler is awaited
 * through run, which queues a marker behind each task.
 */
package app.notify

import android.app.NotificationManager
import android.graphics.Bitmap
import android.os.Looper
import android.text.Html
import app.notify.NotifyTestSupport.app
import app.notify.NotifyTestSupport.freshController
import app.notify.NotifyTestSupport.installApp
import app.notify.NotifyTestSupport.row
import app.notify.NotifyTestSupport.rows
import app.notify.NotifyTestSupport.sbn
import app.notify.NotifyTestSupport.store
import app.notify.NotifyTestSupport.waitFor
import app.notify.core.CountByPkgTask
import app.notify.core.DeleteByPkgTask
import app.notify.core.DeleteSelectedTask
import app.notify.core.DeleteNotificationTask
import app.notify.core.LoadNotificationTask
import app.notify.core.MarkPkgReadTask
import app.notify.core.MarkSelectedReadTask
import app.notify.core.NotifyListenerService
import app.notify.core.UnreadCountTask
import app.notify.util.WorkerThreads
import com.lorvatec.booster.free.MainActivity
import com.lorvatec.booster.free.StartActivity
import com.lorvatec.libs.notify.bean.Notification
import com.lorvatec.libs.notify.ui.main.HistoryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import privacy.ui.AppPreferences
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class NotifyCaptureTest {
    /**
     * One service instance per test object, created before any test posts to it.
     */
    private val listener = Robolectric.buildService(NotifyListenerService::class.java).create().get()

    private fun post(n: android.service.notification.StatusBarNotification) = NotifyTestSupport.post(listener, n)

    @Test
    fun capturesPostedNotificationWithItsFieldsAndShowsSummary_whoseTapOpensStartThenHomeAndHistory() {
        freshController()
        installApp("com.chat.app")
        // time = 1_000_000L is read back below as the row's date, and id = 7 as its messageId.
        val n = sbn("com.chat.app", "Anna", "See you at 5", id = 7, time = 1_000_000L)
        n.notification.extras.putParcelable(android.app.Notification.EXTRA_LARGE_ICON, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888))
        assertFalse("intercepted: removed from the status bar", post(n))
        waitFor("row and summary 999") {
            // The row and summary 999 appear asynchronously, so both are polled.
            rows().size == 1 && shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(999) != null
        }
        val r = rows().single()
        assertEquals(listOf("Anna", "See you at 5", "com.chat.app", n.key, 7, 1_000_000L, false),
            listOf(r.title, r.text, r.pkg, r.key, r.messageId, r.date, r.readStatus))
        assertNotNull(r.largeIcon)

        // Sending the summary's content intent records the activity it starts, read back as tap.
        shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(999).contentIntent.send()
        shadowOf(Looper.getMainLooper()).idle()
        val tap = shadowOf(app).nextStartedActivity
        assertEquals(StartActivity::class.java.name, tap.component!!.className)
        AppPreferences.instance = null // a singleton: drop the one an earlier test's application made
        AppPreferences.getInstance().preferences.edit().putBoolean("KEY_NEED_PRIVACY", false).commit()
        Robolectric.buildActivity(StartActivity::class.java, tap).setup()
        // Moves the main looper clock seven seconds so work StartActivity posted ahead has run
        // before the starts are drained.
        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS) // the splash
        // Drains all recorded starts; containsAll allows other activities among them and any
        // order.
        val opened = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component!!.className }.toList()
        assertTrue(opened.containsAll(listOf(MainActivity::class.java.name, HistoryActivity::class.java.name)))
    }

    @Test
    fun capturesStyledTitleAndTextAsPlainText() {
        freshController()
        installApp("com.chat.app")
        val n = sbn("com.chat.app", "", "")
        // Html.fromHtml gives styled spans; the stored row must hold only their text.
        n.notification.extras.putCharSequence(android.app.Notification.EXTRA_TITLE, Html.fromHtml("<b>Anna</b>", 0))
        n.notification.extras.putCharSequence(android.app.Notification.EXTRA_TEXT, Html.fromHtml("See <i>you</i>", 0))
        assertFalse(post(n))
        waitFor("row") { rows().size == 1 }
        assertEquals(listOf("Anna", "See you"), rows().map { it.title } + rows().map { it.text })
    }

    @Test
    fun filtersFunctionOffUnselectedOngoingAndWhitelist() {
        // Starts with the function off: the first post is kept, and no row is stored for it.
        val c = freshController(functionOpen = false)
        installApp("com.a"); installApp("com.b")
        assertTrue(post(sbn("com.a", "t", "off")))
        c.setFunctionOpen(true)
        c.setPkgsSelected(arrayOf("com.b"), false)
        assertTrue("not selected: neither kept nor removed", post(sbn("com.b", "t", "unselected")))
        // Ongoing notifications are kept and not stored either.
        assertTrue(post(sbn("com.a", "t", "ongoing", ongoing = true)))
        c.keywordWhiteList.add("code")
        c.saveKeywordWhiteList()
        // Kept in the status bar, yet its row is still stored, as the three rows below show.
        assertTrue("whitelist keyword keeps it in the status bar", post(sbn("com.a", "Your code", "1234", id = 2)))
        assertFalse(post(sbn("com.a", "Sale", "50% off", id = 3)))
        c.setNotifyEnabled("com.a", false)
        // With the package's notify switch off it is kept too, and again stored.
        assertTrue("intercept off", post(sbn("com.a", "News", "kept", id = 4)))
        // Of the seven posts only the last three leave rows.
        waitFor("three rows") { rows().size == 3 }
        assertEquals(setOf("Your code", "Sale", "News"), rows().map { it.title }.toSet())
        assertEquals("the whitelist is read back from its preference", setOf("code"), freshController().keywordWhiteList)
    }

    /**
     * A Handler runs its queue in order, so done turns true only after task has finished; an empty
     * task therefore waits out anything queued before it.
     */
    private fun run(task: Runnable) {
        var done = false
        WorkerThreads.workerHandler.post(task)
        WorkerThreads.workerHandler.post { done = true }
        waitFor("task") { done }
    }

    @Test
    fun eachTaskChangesTheRowsAsNamed() {
        val c = freshController()
        // Four rows in three packages; p1 holds two of them, all unread.
        store(row("p1", "a", 1), row("p1", "b", 2), row("p2", "c", 3), row("p3", "d", 4))
        fun byTitle(t: String) = rows().first { it.title == t }
        var unread = -1
        var p1Unread = -1
        var loaded: Notification? = null
        run(UnreadCountTask(c) { unread = it })
        run(CountByPkgTask(c, "p1") { p1Unread = it })
        // unread counts all four rows, p1Unread only p1's two.
        waitFor("counts") { unread == 4 && p1Unread == 2 }

        val sel = rows().onEach { it.isSelect = it.title == "a" }
        // Only a is selected, so only a becomes read; b, in the same package, stays unread.
        run(MarkSelectedReadTask(c, sel, null))
        assertEquals(listOf(true, false), listOf(byTitle("a").readStatus, byTitle("b").readStatus))

        val fav = byTitle("c").apply { favoriteStatus = true }
        c.saveNotification(fav, false, null)
        // An empty task: everything queued on the worker handler before it, including any work of
        // saveNotification, has run before the load.
        run { }
        run(LoadNotificationTask(c, fav.id!!) { loaded = it })
        waitFor("load") { loaded != null }
        assertTrue(loaded!!.favoriteStatus)

        run(DeleteNotificationTask(c, byTitle("c"), null))
        // The row titled c is gone; the rest are listed as d, b, a.
        assertEquals(listOf("d", "b", "a"), rows().map { it.title })
        run(DeleteSelectedTask(c, rows().onEach { it.isSelect = it.title == "d" }, null))
        assertEquals(listOf("b", "a"), rows().map { it.title })

        store(row("p2", "e", 5), row("p2", "f", 6))
        // grouped mode's "mark read": every row of the selected app's package is read, and kept
        run(MarkPkgReadTask(c, listOf(byTitle("f").apply { isSelect = true }), null))
        assertEquals(listOf(true, true, true, false), listOf("f", "e", "a", "b").map { byTitle(it).readStatus })
        run(DeleteByPkgTask(c, listOf(byTitle("f").apply { isSelect = true }), null))
        // Both p2 rows, e and f, are deleted although only f was selected.
        assertEquals(listOf("b", "a"), rows().map { it.title })
    }
}
