/*
 * PackageFilter singleton whose accept returns true for every package, even null arguments.
 */
package app.notify

import android.content.pm.PackageInfo
import app.packages.PackageFilter

/**
 * filter alle
 */
object AcceptAllFilter : PackageFilter {
  override fun accept(pkgName: String?, packageInfo: PackageInfo?): Boolean {
    return true
  }
}
