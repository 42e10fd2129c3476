/*
 * Looks for the entry in appCacheDir whose name equals targetName and counts it as uninstall data,
 * adding its size to tempBytes and a kind-3 JunkItem to tempItems. Each match triggers
 * notifyChange. A final onProgress is then posted on the main dispatcher.
 */
package app.junk

import android.text.TextUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun JunkFinder.findJunkByApp(targetName: String, callback: JunkFinder.ScanCallback?) {
    val scanResult = JunkFinder.ScanResult()
    val dir = JunkFinder.appCacheDir
    if (dir.isDirectory && dir.exists()) {
        val files = dir.listFiles()
        if  (files != null) {
            for (file in files) {
                // Names must match exactly, so any other entry is skipped.
                if (!TextUtils.equals(targetName, file.name)) {
                    continue
                }
                val appSize = FileSizes.getPathSize(file.path)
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
            }
        }
    }
    // The final onProgress is sent on the main dispatcher even when no entry matched and
    // scanResult is still empty.
    withContext(Dispatchers.Main) {
        callback?.onProgress(scanResult.totalBytes(), scanResult)
    }
}
