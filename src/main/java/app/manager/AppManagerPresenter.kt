/*
 * Drives the app manager screen. It holds the activity and view and starts one system uninstall
 * dialog per chosen app. On older Android versions it also queries package sizes through a hidden
 * PackageManager method reached by reflection, with results delivered to a stats observer.
 */
package app.manager

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.IPackageStatsObserver
import android.content.pm.PackageManager
import android.content.pm.PackageStats
import android.net.Uri
import android.os.Process
import android.os.RemoteException
import app.tools.SizeFormatter

/**
 * manager
 */
class AppManagerPresenter(val activity: Activity, val view: IAppManagerView) {
  var context: Context = activity

  fun uninstallPackages(pkgModels: List<AppInfoModel>) {
    for (i in 0 until pkgModels.size) {
      val pkgModel = pkgModels[i]
      val fromParts = Uri.fromParts("package", pkgModel.pkgName, null)
      val intent = Intent("android.intent.action.DELETE").apply {
        data = fromParts
      }
      // The model's request code lets the activity's result handling tell which app a result
      // belongs to; the view is notified once, after every intent has been started.
      activity.startActivityForResult(intent, pkgModel.requestCode)
      pkgModel.uninstallRequested = true
    }
    view.onDataChanged()
  }

  @Throws(Exception::class)
  fun fetchPackageSize(packageName: String?, appInfo: AppInfoModel, packageManager: PackageManager) {
  if (packageName == null){
    return
  }
    try {
      // The parameter types must match getPackageSizeInfo(String, int, IPackageStatsObserver) for
      // lookup to succeed; the int is the user id, uid divided by the per-user range 100000, so
      // uid 1010123 gives user 10.
      packageManager.javaClass.getDeclaredMethod(
        "getPackageSizeInfo",
        *arrayOf<Class<*>>(
          String::class.java,
          Int::class.javaPrimitiveType ?: Integer::class.java,
          IPackageStatsObserver::class.java
        )
      ).invoke(
        packageManager, *arrayOf<Any>(
          packageName,
          Integer.valueOf(Process.myUid() / 100000),
          PackageSizeObserver(appInfo)
        )
      )
    } catch (e: Exception) {
      e.printStackTrace()
      // Rethrown after printing so the caller decides how to handle it; the list loader catches it
      // and leaves the size unset.
      throw e
    }
  }

  class PackageSizeObserver(private val appInfo: AppInfoModel) : IPackageStatsObserver.Stub() {
    @Throws(RemoteException::class)
    override fun onGetStatsCompleted(packageStats: PackageStats, succeeded: Boolean) {
      val totalBytes = packageStats.cacheSize + packageStats.dataSize + packageStats.codeSize
      SizeFormatter.formatSize(totalBytes).run {
        appInfo.size = "$size$unit"
      }
    }
  }
}
