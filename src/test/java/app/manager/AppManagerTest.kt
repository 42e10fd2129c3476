/*
 * Robolectric tests of the app manager screen. A shadow answers per-uid storage queries with
 * codeBytes of uid × 1536, so each app's size follows its uid; the tests check the name-sorted
 * list of user apps with size and date, and a two-app uninstall from confirmation to the removal
 * broadcast.
 */
package app.manager

import android.app.usage.StorageStats
import android.app.usage.StorageStatsManager
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.booster.free.R
import com.lorvatec.booster.free.ui.appmanager.AppManagerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowStorageStatsManager
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.util.UUID

/** The device's storage stats per uid (Robolectric's StorageStatsManager answers only per package). */
@Implements(StorageStatsManager::class)
class UidStorageStats : ShadowStorageStatsManager() {
    @Implementation
    protected fun queryStatsForUid(uuid: UUID, uid: Int): StorageStats =
        ReflectionHelpers.callConstructor(StorageStats::class.java).also { ReflectionHelpers.setField(it, "codeBytes", uid * 1536L) }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [UidStorageStats::class])
class AppManagerTest {
    private fun open(): AppManagerActivity {
        // Zeta is installed first, one day (86,400,000 ms) after the epoch; com.system has
        // FLAG_SYSTEM and must not appear.
        installApp("com.zeta", "Zeta", installed = 86_400_000L, uid = 2048)
        installApp("com.alpha", "Alpha", uid = 1)
        installApp("com.system", "System", flags = ApplicationInfo.FLAG_SYSTEM)
        val activity = Robolectric.buildActivity(AppManagerActivity::class.java).setup().get()
        // Waits until the list has loaded, since setup() returns before that.
        waitFor { activity.pkgModels.isNotEmpty() }
        return activity
    }

    private fun row(activity: AppManagerActivity, position: Int) =
        activity.findViewById<RecyclerView>(R.id.appmanager_rv).let {
            // A measure and layout pass makes the RecyclerView bind holders; without it the lookup
            // gives null.
            it.measure(0, 0); it.layout(0, 0, 1000, 2000)
            it.findViewHolderForAdapterPosition(position)!!.itemView
        }

    @Test
    fun listsUserAppsByNameWithSizeAndDate() {
        val activity = open()
        // Alpha comes before Zeta although Zeta was installed first: the list is sorted by name.
        assertEquals(listOf("Alpha", "Zeta"), activity.pkgModels.map { it.appName })
        val zeta = row(activity, 1)
        assertEquals("Zeta", zeta.findViewById<TextView>(R.id.app_name).text.toString())
        assertEquals("1970-01-02", zeta.findViewById<TextView>(R.id.app_install_time).text.toString())
        assertEquals("3.00MB", zeta.findViewById<TextView>(R.id.app_size).text.toString())
        assertEquals("1.50KB", row(activity, 0).findViewById<TextView>(R.id.app_size).text.toString())
    }

    @Test
    fun uninstallOfTwoAppsAsksOnceThenDeletesEach() {
        val activity = open()
        row(activity, 0).performClick()
        row(activity, 1).performClick()
        activity.findViewById<TextView>(R.id.tv_uninstall_action).performClick()
        val app = shadowOf(activity)
        // Nothing is started yet: the confirm dialog must be accepted first.
        assertNull(app.nextStartedActivityForResult)
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.dialog_confirm_ok).performClick()
        val deleted = listOf(app.nextStartedActivityForResult, app.nextStartedActivityForResult).map {
            assertEquals(Intent.ACTION_DELETE, it.intent.action)
            // No NEW_TASK: the result comes back when the prompt closes, not at once.
            assertEquals(0, it.intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK)
            // For a package: URI the scheme-specific part is the package name.
            it.intent.data!!.schemeSpecificPart
        }
        assertEquals(setOf("com.alpha", "com.zeta"), deleted.toSet())
        // Exactly two prompts, one per selected app.
        assertNull(app.nextStartedActivityForResult)
        // Zeta, the last one selected, is removed (AppChangeListener's broadcast): its row goes, with the toast.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(
            Intent("action_package_remove").putExtra("key_removed_pkg", "com.zeta"))
        waitFor { activity.pkgModels.size == 1 }
        assertEquals(activity.getString(R.string.uninstall_success), ShadowToast.getTextOfLatestToast())
    }
}
