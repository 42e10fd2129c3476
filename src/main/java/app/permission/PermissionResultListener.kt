package app.permission

import android.content.Intent
import c.j.a.a.d
import com.lorvatec.booster.free.ui.permission.AppPermission
import com.lorvatec.booster.free.ui.permission.PermissionCheckerActivity
import com.lorvatec.booster.free.ui.permission.PermissionDetailActivity

class PermissionResultListener(private val activity: PermissionCheckerActivity) :
    d<PermissionItemHolder, AppPermission> {
    override fun a(holder: PermissionItemHolder?, data: AppPermission?) {
        // 開啟權限詳細頁
        if (data != null) {
            val intent = Intent(activity, PermissionDetailActivity::class.java)
            intent.putExtra("permission_data", data)
            activity.startActivity(intent)
        }
    }

    override fun b(holder: PermissionItemHolder?) {}

    override fun a(holder: PermissionItemHolder?): Boolean {
        return false
    }

    override fun a(holder: PermissionItemHolder?, z: Boolean): Boolean {
        return false
    }
}
