/*
 * Builds the list of user apps for the manager screen, as a Runnable whose result is posted back
 * through runOnUiThread. For each package from InstalledAppUtil it fills an AppInfoModel with
 * label, icon, install time and size. It then sorts the models with AppInfoComparator and hands
 * them to the view. On Android O and later the size comes from StorageStatsManager; on older
 * versions it comes from the presenter's reflective size query.
 */
package app.manager

import android.app.usage.StorageStatsManager
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.storage.StorageManager
import app.experiment.FunctionUsage
import app.tools.InstalledAppUtil
import app.tools.SizeFormatter
import java.io.IOException
import java.util.Collections

/**
 * appliste lader
 */
class AppListLoader(private val presenter: AppManagerPresenter) : Runnable {
  override fun run() {
    val packageManager = presenter.context.packageManager
    val appModels = ArrayList<AppInfoModel>()
    val listUserApps = InstalledAppUtil.listUserApps()
    val addedPackages = ArrayList<PackageInfo>()
    var i = 0
    while (true) {
      if (i >= listUserApps.size) {
        break
      }
      val packageInfo = listUserApps[i]
      val appInfoModel = AppInfoModel()
      // The list index doubles as the request code that the presenter uses when it starts the
      // uninstall activity for this app.
      appInfoModel.requestCode = i
      appInfoModel.appName =
        packageInfo.applicationInfo!!.loadLabel(packageManager).toString()
      val applicationInfo = packageInfo.applicationInfo

      appInfoModel.icon = applicationInfo?.loadIcon(packageManager)
      val pkgName = packageInfo.packageName
      appInfoModel.pkgName = pkgName
      appInfoModel.installTime = packageInfo.firstInstallTime
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // Without the storage permission op, size stays null for every app on O and later.
        if (FunctionUsage.Utils.hasStoragePermissionOp()) {
          val context = presenter.context
          val storageStatsManager = context.getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager
          val uuidDefault = StorageManager.UUID_DEFAULT
          val packageName = applicationInfo!!.packageName
          var uid: Int
          try {
            uid = context.packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA).uid
          } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            uid = -1
          }


          var totalBytes = 0L
          try {
            // Size is app, cache and data bytes summed; an IOException leaves the total at 0,
            // which is still formatted and stored.
            val queryStatsForUid = storageStatsManager.queryStatsForUid(uuidDefault, uid)
            totalBytes =
              queryStatsForUid.appBytes + queryStatsForUid.cacheBytes + queryStatsForUid.dataBytes
          } catch (e: IOException) {
            e.printStackTrace()
          }

          SizeFormatter.formatSize(totalBytes).apply {
            appInfoModel.size = "$size$unit"
          }
        }
      } else {
        try {
          // Here the size may be filled in by the observer callback after this call returns; any
          // exception is only printed, and size stays null.
          presenter.fetchPackageSize(pkgName, appInfoModel, packageManager)
        } catch (e: Exception) {
          e.printStackTrace()
        }

      }
      if (appModels.add(appInfoModel)) {
        addedPackages.add(packageInfo)
      }
      i++
    }
    Collections.sort<AppInfoModel>(appModels, AppInfoComparator())
    presenter.activity.runOnUiThread { presenter.view.onPackagesLoaded(appModels) }
  }
}
