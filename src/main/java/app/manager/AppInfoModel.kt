package app.manager

import android.graphics.drawable.Drawable

/**
 * requestCode holds the load index and is reused as the uninstall request code.
 */
class AppInfoModel {
  lateinit var appName: String

  var size: String? = null
  var pkgName: String? = null
  var installTime: Long = 0
  var icon: Drawable? = null
  var selected = false
  var uninstallRequested = false
  var requestCode = 0
}
