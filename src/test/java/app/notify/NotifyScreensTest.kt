/*
 * Drives the history, search, per-app settings and guide screens of the notification feature under
 * Robolectric and checks what they show and store. Each test starts from a fresh controller with
 * listener access granted. It seeds the Room table through NotifyTestSupport.store, builds a
 * screen and polls with waitFor until the paged list reaches the RecyclerView. Rows are found by
 * their tv_title text or by the Notification bean set as each row's tag, and the screen's title
 * line carries the unread count. Assertions check the views against rows(), the table read
 * straight from the database, newest first.
 */
package app.notify

import android.content.ComponentName
import android.content.Intent
import android.provider.Settings
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.notify.NotifyTestSupport.app
import app.notify.NotifyTestSupport.freshController
import app.notify.NotifyTestSupport.installApp
import app.notify.NotifyTestSupport.post
import app.notify.NotifyTestSupport.row
import app.notify.NotifyTestSupport.rows
import app.notify.NotifyTestSupport.sbn
import app.notify.NotifyTestSupport.store
import app.notify.NotifyTestSupport.waitFor
import app.notify.core.NotifyListenerService
import com.booster.free.R
import com.lorvatec.libs.notify.ui.main.HistoryActivity
import com.lorvatec.libs.notify.ui.permission.GuideDialogActivity
import com.lorvatec.libs.notify.ui.search.SearchActivity
import com.lorvatec.libs.notify.ui.setting.apps.AppItemSettingActivity
import com.lorvatec.libs.notify.ui.setting.apps.AppsSettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class NotifyScreensTest {
    @Before
    fun accessGranted() {
        // A new controller per test, since a singleton made by an earlier test would still belong
        // to that test's Application.
        freshController()
        // Lists the listener component in the secure setting as the system does when the user
        // grants notification access, so any check that reads this setting finds access on.
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners",
            ComponentName(app, NotifyListenerService::class.java).flattenToString())
    }

    /**
     * Measures and lays out the list by hand at 1080 by 4000 px, because a RecyclerView creates
     * child views only during layout. Only rows that fit in that height are returned, in screen
     * order.
     */
    private fun rowViews(activity: AppCompatActivity): List<View> {
        val list = activity.findViewById<RecyclerView>(R.id.rv_list)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Titles of the laid-out rows, top to bottom.
     */
    private fun titles(activity: AppCompatActivity) = rowViews(activity).map { it.findViewById<TextView>(R.id.tv_title).text.toString() }
    /**
     * tv_app_name holds the screen's title line, where the unread count appears.
     */
    private fun title(activity: AppCompatActivity) = activity.findViewById<TextView>(R.id.tv_app_name).text.toString()
    /**
     * Throws NoSuchElementException if no laid-out row has that title.
     */
    private fun row(activity: AppCompatActivity, title: String) = rowViews(activity).first { it.findViewById<TextView>(R.id.tv_title).text.toString() == title }
    /** Clicks the positive button of the confirm dialog just shown. */
    private fun confirm() = waitFor("confirm dialog") {
        // The click's own result is ignored: the condition is true once the latest dialog and its
        // ok button exist and the click has run. While no dialog has shown it is false, so waitFor
        // keeps idling until one appears.
        ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.dialog_confirm_ok)?.performClick() != null
    }

    /**
     * Runs HistoryActivity through create, start and resume, then returns the instance.
     */
    private fun history() = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()

    @Test
    fun listsNewestFirstWithUnreadCountInTitle() {
        // Three rows, old unread, mid read and new unread, so the list sorts new, mid, old by date
        // and the title counts 2 unread.
        store(row("p1", "old", 1000), row("p2", "mid", 2000, read = true), row("p1", "new", 3000))
        val a = history()
        waitFor("list") { titles(a) == listOf("new", "mid", "old") && title(a) == "Notifications (2 unread)" }
    }

    @Test
    fun groupedViewShowsOneRowPerAppWithUnreadBadge() {
        // IS_GROUP_APP in the _history_config prefs switches the history to one row per app;
        // commit writes it before the activity reads it.
        app.getSharedPreferences("_history_config", 0).edit().putBoolean("IS_GROUP_APP", true).commit()
        // p1 owns a and c and p2 owns b, so there are two group rows whose tv_count badges read 2
        // and 1.
        store(row("p1", "a", 1000), row("p2", "b", 2000), row("p1", "c", 3000))
        val a = history()
        waitFor("two groups") { rowViews(a).size == 2 }
        // Each group row's tag is a Notification bean whose pkg names the group.
        val badges = rowViews(a).associate { v -> (v.tag as com.lorvatec.libs.notify.bean.Notification).pkg to v.findViewById<TextView>(R.id.tv_count).text.toString() }
        assertEquals(mapOf("p1" to "2", "p2" to "1"), badges)
        // mark read on the p1 group: its rows are read and kept
        val p1 = rowViews(a).first { (it.tag as com.lorvatec.libs.notify.bean.Notification).pkg == "p1" }
        // The long click only opens select mode and the plain click picks the row;
        // selectModeMarksReadAndDeletes shows this, since "new" ends up read after a long click
        // followed by a click.
        p1.performLongClick()
        p1.performClick()
        a.findViewById<View>(R.id.ll_bottom_read).performClick()
        confirm()
        // rows() reads the database, so this waits for the worker thread's write rather than for
        // the screen.
        waitFor("p1 read") { rows().filter { it.pkg == "p1" }.all { it.readStatus } }
        // Marking rows read keeps all three, still ordered c, b, a by date.
        assertEquals(listOf("c", "b", "a"), rows().map { it.title })
    }

    @Test
    fun selectModeMarksReadAndDeletes() {
        store(row("p1", "old", 1000), row("p2", "mid", 2000), row("p1", "new", 3000))
        val a = history()
        // All three rows are stored unread, so the title starts at 3.
        waitFor("list") { titles(a).size == 3 && title(a) == "Notifications (3 unread)" }
        row(a, "new").performLongClick()
        // The long click shows the bottom bar that holds the read and delete actions.
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.ll_op_bottom).visibility)
        row(a, "new").performClick()
        row(a, "old").performClick()
        a.findViewById<View>(R.id.ll_bottom_read).performClick()
        confirm()
        // new and old are now read and only mid is left, hence 1 unread.
        waitFor("read") { title(a) == "Notifications (1 unread)" }
        // In date order new, mid, old the read flags are true, false, true.
        assertEquals(listOf(true, false, true), rows().map { it.readStatus })
        // the reloaded page reaches the list on the paging thread: select "mid" only once it shows the reads
        waitFor("reloaded") { rowViews(a).map { (it.tag as com.lorvatec.libs.notify.bean.Notification).readStatus } == listOf(true, false, true) }
        // Only mid is picked, so delete removes that row alone.
        row(a, "mid").performClick()
        a.findViewById<View>(R.id.ll_bottom_delete).performClick()
        confirm()
        // With mid gone no unread row remains, and the title loses its count.
        waitFor("deleted") { titles(a) == listOf("new", "old") && title(a) == "Notifications" }
        assertEquals(listOf("new", "old"), rows().map { it.title })
    }

    @Test
    fun searchListsMatchesWithKeywordHighlighted() {
        store(row("p1", "Team Meeting", 1000), row("p1", "Lunch", 2000))
        val a = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        val input = a.findViewById<TextView>(R.id.et_search)
        input.text = "meet"
        // Setting the text alone starts no search; the Enter key event submits it.
        input.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        waitFor("result") { titles(a) == listOf("Team Meeting") }
        val text = rowViews(a)[0].findViewById<TextView>(R.id.tv_title).text as Spanned
        val span = text.getSpans(0, text.length, ForegroundColorSpan::class.java).single()
        // The match ignores case: "meet" finds "Meet" after the five characters of "Team ", so the
        // span runs from 5 to 9, end exclusive.
        assertEquals(5 to 9, text.getSpanStart(span) to text.getSpanEnd(span))
    }

    @Test
    fun perAppSwitchesAreObeyedByTheService() {
        installApp("com.shop")
        // A created listener service, fed by post() rather than by the system.
        val listener = Robolectric.buildService(NotifyListenerService::class.java).create().get()
        val a = Robolectric.buildActivity(AppItemSettingActivity::class.java,
            Intent(app, AppItemSettingActivity::class.java).putExtra("key_pkg", "com.shop")).setup().get()
        val select = a.findViewById<View>(R.id.sw_select)
        val intercept = a.findViewById<View>(R.id.sw_select_notify)
        select.performClick() // record off
        // With recording off the notification stays in the status bar, and the stored-text check
        // below shows that "1" was never saved.
        assertTrue(post(listener, sbn("com.shop", "Sale", "1", id = 1)))
        select.performClick() // record on again, intercept follows it
        intercept.performClick() // intercept off
        assertTrue(post(listener, sbn("com.shop", "Sale", "2", id = 2)))
        // Only "2" is stored, because "1" arrived while recording was off.
        waitFor("stored") { rows().map { it.text } == listOf("2") }
        intercept.performClick()
        // With intercept back on, the listener takes the notification out of the status bar, so
        // post returns false.
        assertFalse(post(listener, sbn("com.shop", "Sale", "3", id = 3)))
    }

    @Test
    fun staleRowsDoNothing() {
        // an app row's switches, bound before a search emptied the list
        installApp("com.shop")
        val apps = Robolectric.buildActivity(AppsSettingActivity::class.java).setup().get()
        // The apps list loads asynchronously, so this waits until a row is laid out before taking
        // the last one.
        waitFor("apps") { rowViews(apps).isNotEmpty() }
        val appRow = rowViews(apps).last()
        // A search that matches nothing empties the list while appRow keeps its old binding. The
        // test passes as long as clicking its switches throws nothing.
        apps.findViewById<TextView>(R.id.et_search).text = "no such app"
        appRow.findViewById<View>(R.id.sw_select).performClick()
        appRow.findViewById<View>(R.id.sw_notify).performClick()
        // a history row rebound to a placeholder not loaded yet
        store(*Array(50) { row("p1", "n$it", 1000L + it) })
        val a = history()
        // The wait ends once the paged list reports all 50 positions.
        waitFor("list") { a.adapter.currentList?.size == 50 }
        val holder = a.adapter.onCreateViewHolder(a.findViewById(R.id.rv_list), 0)
        // Binding a loaded row first sets the tag, so the checks below show that the later bind to
        // the placeholder clears it again.
        a.adapter.onBindViewHolder(holder, 0)
        a.adapter.onBindViewHolder(holder, 49)
        assertEquals(null, holder.itemView.tag)
        // The placeholder keeps its slot in the list but hides cl_item.
        assertEquals(View.INVISIBLE, holder.itemView.findViewById<View>(R.id.cl_item).visibility)
    }

    @Test
    fun guideScreenEndsItsAnimationThreadWhenDestroyed() {
        // Threads named pool-N-thread-M come from the default thread factory of
        // java.util.concurrent.Executors; their count is taken before and after the guide screen's
        // lifetime.
        fun pools() = Thread.getAllStackTraces().keys.count { it.name.startsWith("pool-") }
        val before = pools()
        Robolectric.buildActivity(GuideDialogActivity::class.java).setup().destroy()
        // Destroying the screen must end its pool thread and bring the count back; waitFor gives
        // the thread time to exit.
        waitFor("animation thread ended") { pools() == before }
    }
}
