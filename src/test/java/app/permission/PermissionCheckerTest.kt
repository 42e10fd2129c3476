/*
 * Checks the permission checker screen, which groups installed apps under the risky permissions
 * they request, and its detail screen for a single app. openChecker installs com.caller with
 * INTERNET, CALL_PHONE and READ_CONTACTS, and com.maps with ACCESS_FINE_LOCATION. openDetail
 * expands the first group and clicks its app to reach the detail. A removal is played by sending
 * the local broadcast that AppChangeListener sends, and both screens must react to it.
 */
package app.permission

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import app.manager.installApp
import app.manager.waitFor
import com.booster.free.R
import com.lorvatec.booster.free.ui.permission.PermissionCheckerActivity
import com.lorvatec.booster.free.ui.permission.PermissionDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PermissionCheckerTest {
    private fun openChecker(): PermissionCheckerActivity {
        installApp("com.caller", "Caller", Manifest.permission.INTERNET, Manifest.permission.CALL_PHONE, Manifest.permission.READ_CONTACTS)
        installApp("com.maps", "Maps", Manifest.permission.ACCESS_FINE_LOCATION)
        val activity = Robolectric.buildActivity(PermissionCheckerActivity::class.java).setup().get()
        // Waits until no group in the adapter is marked selected before the test reads it.
        waitFor { activity.checkAdapter.groups.none { it.selected } }
        return activity
    }

    private fun rows(list: RecyclerView): List<View> {
        // measure(0, 0) passes UNSPECIFIED specs, so the list takes the height its rows need and
        // layout creates a holder for every item; the !! fails if one was not laid out.
        list.measure(0, 0); list.layout(0, 0, 1000, 3000)
        return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    private fun openDetail(checker: PermissionCheckerActivity): PermissionDetailActivity {
        val list = checker.findViewById<RecyclerView>(R.id.rv_checker)
        rows(list)[0].performClick() // expands the call group
        rows(list)[1].performClick() // its app
        // The app click starts PermissionDetailActivity; its intent is taken from the shadow's
        // queue and used to build that screen.
        val intent: Intent = shadowOf(checker).nextStartedActivity
        return Robolectric.buildActivity(PermissionDetailActivity::class.java, intent).setup().get()
    }

    /**
     * One package list per group, in the adapter's order.
     */
    private fun groups(checker: PermissionCheckerActivity) =
        checker.checkAdapter.groups.map { group -> group.permissions.map { it.packageName } }

    @Test
    fun groupsAppsByRiskyPermissions() {
        // All six groups are kept, empty ones included: com.caller is in two, matching its two
        // risky permissions, and com.maps is in one. INTERNET puts no app in any group.
        assertEquals(listOf(listOf("com.caller"), listOf("com.caller"), listOf(), listOf("com.maps"), listOf(), listOf()),
            groups(openChecker()))
    }

    @Test
    fun removedAppLeavesTheListAndItsDetail() {
        val checker = openChecker()
        val detail = openDetail(checker)
        // What app.notify.AppChangeListener sends when PackageMonitor reports a removed package.
        LocalBroadcastManager.getInstance(checker).sendBroadcast(
            Intent("action_package_remove").putExtra("key_removed_pkg", "com.caller"))
        // The open detail screen for com.caller finishes itself.
        waitFor { detail.isFinishing }
        // com.caller leaves both of its groups, and com.maps is untouched.
        assertEquals(listOf(listOf(), listOf(), listOf(), listOf("com.maps"), listOf(), listOf()), groups(checker))
    }

    @Test
    fun detailListsRiskyPermissionsFirstAndMarked() {
        val detail = openDetail(openChecker())
        val rows = rows(detail.findViewById(R.id.rv_checker))
        val texts = rows.map { it.findViewById<TextView>(R.id.tv_name).text.toString() }
        // Risky permissions are listed under the warning header, and the rest under the other
        // header.
        assertEquals(listOf(detail.getString(R.string.permission_checker_detail_warning), Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_CONTACTS, detail.getString(R.string.permission_checker_detail_other), Manifest.permission.INTERNET), texts)
        val marks = rows.map { it.findViewById<View>(R.id.iv_warning)?.visibility }
        // Header rows have no iv_warning, so findViewById gives null; risky rows show the mark,
        // and INTERNET hides it with GONE.
        assertEquals(listOf(null, View.VISIBLE, View.VISIBLE, null, View.GONE), marks)
        // Risky permission names are drawn in pure red.
        assertEquals(Color.parseColor("#FF0000"), rows[1].findViewById<TextView>(R.id.tv_name).currentTextColor)
        // Tapping the mark opens an AlertDialog whose message explains CALL_PHONE.
        rows[1].findViewById<View>(R.id.iv_warning).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(detail.getString(R.string.permission_checker_call_call),
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }
}
