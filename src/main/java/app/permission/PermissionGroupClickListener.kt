/*
 * Handles clicks in the expandable permission list. A tap on a child opens
 * PermissionDetailActivity with the AppPermission under the "permission_data" extra; a null child
 * opens nothing. Group taps do nothing, and the long-tap and expand-intercept hooks both return
 * false.
 */
package app.permission

import android.content.Intent
import com.hgdendi.expandablerecycleradapter.BaseExpandableRecyclerViewAdapter.ExpandableRecyclerViewOnClickListener
import com.lorvatec.booster.free.ui.permission.AppPermission
import com.lorvatec.booster.free.ui.permission.PermissionCheckerActivity
import com.lorvatec.booster.free.ui.permission.PermissionDetailActivity

class PermissionGroupClickListener(private val activity: PermissionCheckerActivity) :
    ExpandableRecyclerViewOnClickListener<PermissionGroup, AppPermission> {
    override fun onChildClicked(group: PermissionGroup?, data: AppPermission?) {
        // 開啟權限詳細頁
        if (data != null) {
            val intent = Intent(activity, PermissionDetailActivity::class.java)
            intent.putExtra("permission_data", data)
            activity.startActivity(intent)
        }
    }

    override fun onGroupClicked(group: PermissionGroup?) {}

    /**
     * False reports the long tap as not consumed.
     */
    override fun onGroupLongClicked(group: PermissionGroup?): Boolean {
        return false
    }

    override fun onInterceptGroupExpandEvent(group: PermissionGroup?, isExpand: Boolean): Boolean {
        return false
    }
}
