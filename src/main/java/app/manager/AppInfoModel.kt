/*
 * Mutable per-app record that the list loader fills and the presenter later updates with uninstall
 * flags and size results.
 */
package app.manager

import android.graphics.drawable.Drawable

class AppInfoModel {
  lateinit var appName: String

  @JvmField var size: String? = null
  var pkgName: String? = null
  @JvmField var installTime: Long = 0
  @JvmField var icon: Drawable? = null
  @JvmField var selected = false
  @JvmField var uninstallRequested = false
  var requestCode = 0
}
