/*
 * After an app is removed, runs a junk scan for that package. The uninstall screen opens in a new
 * task once the scan reports a positive length, carrying the package name when it is non-empty.
 */
package app.notify

import android.content.Intent
import android.text.TextUtils
import app.junk.JunkFinder
import app.junk.findJunkByApp
import com.lorvatec.booster.free.ui.uninstall.AppUninstallActivity

/**
 * Müll-Scan
 */
suspend fun AppRemoveCoroutine(hub: NotificationHub, pkgName: String) {
  JunkFinder.findJunkByApp(pkgName, object : JunkFinder.ScanCallback {
    override fun onProgress(length: Long, scanResult: JunkFinder.ScanResult) {
      // Each progress report with a positive length starts the activity again; a length of 0 or
      // less opens nothing.
      if (length <= 0) {
        return
      }
      val context = hub.context.context
      val intent = Intent(context, AppUninstallActivity::class.java)
      intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
      intent.run {
        if (!TextUtils.isEmpty(pkgName)) {
          intent.putExtra("key_remove_pkg", pkgName)
        }
      }
      context.startActivity(intent)
    }

    override fun onItem(path: String, size: Long, scanResult: JunkFinder.ScanResult) {}
  })
}
