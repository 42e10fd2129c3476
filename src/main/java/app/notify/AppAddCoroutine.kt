/*
 * After an install, scans the new package's permissions. When the scan yields at least one warning
 * permission, it opens the install activity in a new task with the scan data attached as an extra.
 * FLAG_ACTIVITY_NEW_TASK is needed because a non-Activity context is used to start it.
 */
package app.notify

import android.content.Intent
import app.permission.PermissionScanner
import com.lorvatec.booster.free.ui.install.AppInstallActivity

/**
 * Benachrichtigung der installierten App Coroutine
 */
suspend fun AppAddCoroutine(hub: NotificationHub, pkgName: String) {
  PermissionScanner.loadApksPermission(pkgName) { i, data ->
    if (data != null){
      val warningPermissions = data.warningPermissions
      if (warningPermissions != null && warningPermissions.size > 0){
        val context = hub.context.context;
        run {
          val intent = Intent(context, AppInstallActivity::class.java)
          intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
          intent.putExtra("permission_data", data)
          context.startActivity(intent)
        }
      }
    }
  }

}
