/*
 * Builds a junk report in three passes. First, installed packages other than this app's own become
 * a map from package name to AppBootInfo with label and icon. Next, each appCacheDir entry whose
 * name matches no installed package counts as uninstall data (kind 3 in tempItems), while a
 * matching entry contributes its cache subfolder as a cache item (kind 1). Last, SDCARD_DIR is
 * handed to scanFiles. Each item found triggers notifyChange, and the final onProgress is posted
 * on the main dispatcher.
 */
package app.junk

import android.content.pm.PackageInfo
import app.boot.ui.AppBootInfo
import app.lifecycle.AppContext
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun JunkFinder.findJunk(callback: JunkFinder.ScanCallback?) {
    val scanResult = JunkFinder.ScanResult()
    // package manager may fail.
    // let it fail instead of crashing.
    val appBootInfoMap = mutableMapOf<String, AppBootInfo>()
    val packageInfos = mutableListOf<PackageInfo>()
    val context = AppContext.getInstance().mContext
    // If listing packages fails, packageInfos keeps whatever was added before the failure, so
    // folders of unlisted packages are later counted as uninstall data.
    try {
        val pm = context.packageManager
        pm?.getInstalledPackages(0)?.forEach { packageInfo ->
            if (packageInfo.packageName == context.packageName) {
                return@forEach
            }
            packageInfos.add(packageInfo)
        }
    } catch (e: Throwable) {
        // ignored, keep whatever was collected
    }
    packageInfos.forEach { packageInfo ->
        val appInfo = AppBootInfo()
        // Loading a label can run out of memory, in which case the name falls back to "Unknown"
        // and the scan goes on.
        try {
            appInfo.setAppName(
                packageInfo.applicationInfo.loadLabel(JunkFinder.packageManager).toString())
        } catch (e: OutOfMemoryError) {
            appInfo.setAppName("Unknown")
        }
        // An out-of-memory icon load falls back to errorIcon, and a null applicationInfo gives a
        // null icon.
        appInfo.icon = try {
            packageInfo.applicationInfo?.loadIcon(JunkFinder.packageManager)
        } catch (e: OutOfMemoryError) {
            JunkFinder.errorIcon
        }
        appInfo.packageName = packageInfo.packageName
        // Directory names below are matched against these package-name keys, and a repeated
        // package name replaces the earlier entry.
        appBootInfoMap[appInfo.packageName!!] = appInfo
    }
    val dir = JunkFinder.appCacheDir
    if (dir.isDirectory && dir.exists()) {
        val files = dir.listFiles()
        files?.let {
            for (file in it) {
                val appInfo = appBootInfoMap.get(file.name)
                if (appInfo == null) { // uninstall data
                    var appSize = FileSizes.getPathSize(file.path)
                    // A folder that measures 0 is still counted by using dirOverhead: a leftover
                    // folder of size 0 adds dirOverhead to tempBytes.
                    if (appSize == 0L) {
                        appSize = dirOverhead
                    }
                    scanResult.tempBytes += appSize

                    // add to uninstall items
                    scanResult.tempItems.add(
                        JunkItem(
                            3,
                            file.name,
                            uninstallIcon,
                            appSize,
                            file.path
                        )
                    )
                    JunkFinder.notifyChange(callback, file.path, scanResult.totalBytes(), scanResult)
                    continue
                }
                // For an installed app, only its cache subfolder is measured, not the whole
                // directory.
                val cachePath = file.path + "/cache"
                val cacheFile = File(cachePath)
                val cacheSize = FileSizes.getPathSize(cacheFile.path)
                // An app whose cache measures 0 or less adds no item and sends no notification.
                if (cacheSize > 0) {
                    // add to cache items
                    scanResult.cacheBytes += cacheSize
                    scanResult.cacheItems.add(
                        JunkItem(
                            1,
                            appInfo.getAppName(),
                            appInfo.icon,
                            cacheSize,
                            cachePath
                        )
                    )
                    JunkFinder.notifyChange(callback, cachePath, scanResult.totalBytes(), scanResult)
                }
            }
        }
    }
    val root = JunkFinder.SDCARD_DIR
    if (root.isDirectory && root.exists()) {
        JunkFinder.scanFiles(callback, root, scanResult)
    }
    // The final report is sent only after all three passes, on the main dispatcher, even when
    // nothing was found.
    withContext(Dispatchers.Main) {
        callback?.onProgress(scanResult.totalBytes(), scanResult)
    }
}
