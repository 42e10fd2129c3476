/*
 * Lists installed packages, leaving out system apps and this app itself. Any failure yields what
 * was collected so far: an empty list if the context or package manager is unavailable, or a
 * partial list if the loop throws midway.
 */
package app.tools

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import app.lifecycle.AppContext

object InstalledAppUtil {
    fun listUserApps(): List<PackageInfo> {
        val packages = ArrayList<PackageInfo>()
        val context: Context? = AppContext.getInstance().mContext
        runCatching {
            // A null context throws here, runCatching absorbs it, and the empty list is returned.
            val pm: PackageManager = context!!.packageManager ?: return packages
            val tempPackages: MutableList<PackageInfo> = pm.getInstalledPackages(0) ?: return packages
            // The inner runCatching keeps the packages already added if an entry throws while
            // being read.
            runCatching {
                for (packageInfo in tempPackages) {
                    // FLAG_SYSTEM marks apps installed on the system image.
                    val isSysApp =
                        (packageInfo.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM
                    val isSysUpd =
                        (packageInfo.applicationInfo.flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 1
                    if (isSysApp || isSysUpd) {
                        continue
                    }
                    val pkgName = packageInfo.packageName
                    if (context.packageName == pkgName) {
                        continue
                    }
                    packages.add(packageInfo)
                }
            }
        }
        return packages
    }
}
