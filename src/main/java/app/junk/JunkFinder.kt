/*
 * Scans external storage for removable junk and collects it in one ScanResult. scanJunk runs on
 * the IO dispatcher and first sizes every child of each app's cache folder under Android/data. It
 * then walks the storage root with scanFiles, which sorts files into empty-directory, thumbnail,
 * APK and log categories and skips the Android/data tree. Updates go through notifyChange, which
 * shares lastNotify across calls to send at most one update per 50 ms on the main thread. A final
 * unthrottled onItem and onProgress close each scan.
 */
package app.junk

import android.annotation.SuppressLint
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Environment
import app.experiment.FunctionUsage
import com.booster.free.R
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object JunkFinder {
  private val storageRoot: File? = Environment.getExternalStorageDirectory()
  /**
   * Throws while the object initializes if no external storage directory is returned.
   */
  val SDCARD_DIR: File = storageRoot!!
  val appCacheDir = File(storageRoot?.absolutePath + "/Android/data/")
  private val thumbDir = File(storageRoot?.absolutePath + "/DCIM/.thumbnails/")

  init {
    File("/data/local/tmp/")
    File("/data/tmp/")
    File("/data/anr/")
    File("/dev/log/")
  }

  class ScanResult {
    var cacheBytes: Long = 0
    val cacheItems: MutableList<JunkItem> = ArrayList()
    var tempBytes: Long = 0
    val tempItems: MutableList<JunkItem> = ArrayList()
    var logBytes: Long = 0
    val logItems: MutableList<JunkItem> = ArrayList()
    var apkBytes: Long = 0
    val apkItems: MutableList<JunkItem> = ArrayList()
    var thumbBytes: Long = 0
    val thumbItems: MutableList<JunkItem> = ArrayList()
    var emptyBytes: Long = 0
    val emptyItems: MutableList<JunkItem> = ArrayList()

    fun totalBytes(): Long {
      return cacheBytes + tempBytes + logBytes + apkBytes + thumbBytes + emptyBytes
    }
  }

  interface ScanCallback {
    fun onProgress(progress: Long, result: ScanResult)
    fun onItem(path: String, size: Long, result: ScanResult)
  }

  /**
   * The package manager and icons are read from the application context when JunkFinder is first
   * used, which fails if the context is still null.
   */
  val packageManager: PackageManager = FunctionUsage.Utils.appContext!!.packageManager
  private val emptyIcon = FunctionUsage.Utils.appContext!!.getDrawable(R.drawable.ic_junk_empty)
  val uninstallIcon = FunctionUsage.Utils.appContext!!.getDrawable(R.drawable.ic_junk_uninstall)
  private val thumbIcon = FunctionUsage.Utils.appContext!!.getDrawable(R.drawable.ic_junk_thum)
  private val apkIcon = FunctionUsage.Utils.appContext!!.getDrawable(R.drawable.ic_junk_apk)
  private val tempIcon = FunctionUsage.Utils.appContext!!.getDrawable(R.drawable.ic_junk_temp)
  val errorIcon = FunctionUsage.Utils.appContext!!.getDrawable(R.drawable.ic_junk_cache_error)

  /**
   * Starts at object creation, so updates within the first 50 ms are also dropped.
   */
  private var lastNotify: Long = System.currentTimeMillis()
  /**
   * Bytes credited for each empty directory found.
   */
  var dirOverhead = 4L
  private const val JUNK_CACHE = 1

  suspend fun notifyChange(callback: ScanCallback?, path: String, size: Long, scanResult: ScanResult) {

    val now = System.currentTimeMillis()
    // Example: with lastNotify at 1000, now 1030 drops the update and now 1050 sends it.
    if (now - lastNotify < 50L) {
      return
    }

    lastNotify = System.currentTimeMillis()
    withContext(Dispatchers.Main) {
      callback?.onItem(path, size, scanResult)
    }
  }

  @SuppressLint("UseCompatLoadingForDrawables")
  suspend fun scanJunk(callback: ScanCallback?) {
    withContext(Dispatchers.IO) {
      val scanResult = ScanResult()

      try {
        // The storage-root walk also sits inside this check, so it only runs when Android/data is
        // a directory.
        if (appCacheDir.isDirectory) {
          val appCacheDirs = appCacheDir.listFiles()
          if (appCacheDirs != null) {
            appCacheDirs.forEach { appCacheChild ->
              val cacheDir = File(appCacheChild.absolutePath, "cache")
              if (cacheDir.isDirectory) {
                val cacheFiles = cacheDir.listFiles()
                if (cacheFiles != null) {
                  // The folder name is looked up as a package name. If the lookup fails, its items
                  // are labelled uninstalled and get the error icon.
                  val packageInfo = try {
                    packageManager.getPackageInfo(appCacheChild.name, 0)
                  } catch (ignored: Exception) {
                    null
                  }
                  val srcApplicationInfo = packageInfo?.applicationInfo
                  val applicationInfo = if (srcApplicationInfo != null) {
                    // Label and icon come from a copy, leaving the returned info unchanged.
                    ApplicationInfo(srcApplicationInfo)
                  } else null
                  // Each direct child of the cache folder becomes one item, and a subfolder is
                  // counted with its recursive size.
                  cacheFiles.forEach { cacheFile ->
                    val size = FileSizes.getPathSize(cacheFile.path)
                    scanResult.cacheBytes += size
                    if (applicationInfo != null) {
                      scanResult.cacheItems.add(JunkItem(JUNK_CACHE, applicationInfo.loadLabel(packageManager).toString(), applicationInfo.loadIcon(packageManager), size, cacheFile.path))
                    } else {
                      scanResult.cacheItems.add(JunkItem(JUNK_CACHE, appCacheChild.name + " (Uninstalled)", errorIcon, size, cacheFile.path))
                    }
                  }
                }
                notifyChange(callback, cacheDir.absolutePath, scanResult.totalBytes(), scanResult)
              }
            }
          }
          storageRoot?.let { root ->
            scanFiles(callback, root, scanResult)
          }
        }
        // Category lists are flipped into reverse discovery order; cache items keep scan order.
        scanResult.emptyItems.reverse()
        scanResult.thumbItems.reverse()
        scanResult.tempItems.reverse()
        scanResult.logItems.reverse()
        scanResult.apkItems.reverse()
      } catch (ignored: Exception) {
      }

      // Reached even after a failure, so a partial result is still delivered, unthrottled.
      withContext(Dispatchers.Main) {
        callback?.onItem("", scanResult.totalBytes(), scanResult)
        callback?.onProgress(scanResult.totalBytes(), scanResult)
      }
    }
  }

  /**
   * Sizes one package's cache folder in a fresh ScanResult. When the folder lists, it returns
   * after a throttled notifyChange. The closing onItem and onProgress(0) pair therefore runs only
   * when the folder is missing or unlistable, or the walk throws.
   */
  private suspend fun scanPackageCache(packageName: String, callback: ScanCallback?) {
    withContext(Dispatchers.IO) {
      val scanResult = ScanResult()
      val cacheDir = File(File(appCacheDir, packageName), "cache")
      try {
        if (cacheDir.isDirectory) {
          val files = cacheDir.listFiles()
          if (files != null) {
            files.forEach { singleFile ->
              scanFiles(callback, singleFile, scanResult)
            }
            notifyChange(callback, cacheDir.path, scanResult.totalBytes(), scanResult)
            return@withContext
          }
        }
      } catch (e: Exception) {
        e.printStackTrace()
      }
      withContext(Dispatchers.Main) {
        callback?.onItem(cacheDir.path, scanResult.totalBytes(), scanResult)
        callback?.onProgress(0, scanResult)
      }
    }
  }

  /**
   * Checks run in a fixed order and the first match returns: missing, under Android/data,
   * directory, non-regular file, thumbnail folder, .apk, then log or temp names.
   */
  suspend fun scanFiles(
    callback: ScanCallback?, file: File, scanResult: ScanResult
  ) {
    if (!file.exists()) {
      notifyChange(callback, file.path, scanResult.totalBytes(), scanResult)
      return
    }

    // This prefix match keeps the Android/data tree, already sized by the cache pass, from being
    // counted twice.
    if (file.path.startsWith(appCacheDir.path)) {
      notifyChange(callback, file.path, scanResult.totalBytes(), scanResult)
      return
    }

    if (file.isDirectory) {
      val children = file.listFiles()
      // An unlistable directory is skipped without any notification.
      if (children == null) {
        return
      }
      if (children.isNotEmpty()) {
        children.forEach { singleFile ->
          scanFiles(callback, singleFile, scanResult)
        }
        return
      }
      // Only a directory with no children reaches this point.
      scanResult.emptyBytes += dirOverhead
      scanResult.emptyItems.add(JunkItem(6, file.name, emptyIcon, dirOverhead, file.path))

      notifyChange(callback, file.path, scanResult.totalBytes(), scanResult)
      return
    }

    if (!file.isFile) {
      notifyChange(callback, file.path, scanResult.totalBytes(), scanResult)
      return
    }

    // Tested before the extension checks, so an .apk inside the thumbnails folder counts as a
    // thumbnail.
    if (file.path.startsWith(thumbDir.path)) {
      val fileSize = FileSizes.getPathSize(file.path)
      scanResult.thumbBytes += fileSize
      scanResult.thumbItems.add(JunkItem(5, file.name, thumbIcon, fileSize, file.path))

      notifyChange(callback, file.path, scanResult.totalBytes(), scanResult)
      return
    }

    if (file.path.endsWith(".apk")) {

      // Bytes are added before parsing, so an unreadable archive still counts toward apkBytes.
      val fileSize = FileSizes.getPathSize(file.path)
      scanResult.apkBytes += fileSize

      try {
        // An unparseable archive gives null here, and the !! throws into the catch, which lists
        // the archive by file name.
        val apkInfo = packageManager.getPackageArchiveInfo(file.path, 0)!!
        val applicationInfo = apkInfo.applicationInfo

        // Pointing both source paths at the archive lets loadLabel and loadIcon read its
        // resources.
        applicationInfo!!.sourceDir = file.path
        applicationInfo.publicSourceDir = file.path

        val label = applicationInfo.loadLabel(packageManager).toString()
        val icon = try {
          applicationInfo.loadIcon(packageManager)
        } catch (ignored: OutOfMemoryError) {
          apkIcon
        }

        scanResult.apkItems.add(JunkItem(4, label, icon, fileSize, file.path))
        // A readable archive returns without a progress notification
        return
      }
      catch (e: Exception) {
        e.printStackTrace()

        scanResult.apkItems.add(JunkItem(4, file.name, apkIcon, fileSize, file.path))
      }

      notifyChange(callback, file.path, scanResult.totalBytes(), scanResult)
      return
    }

    // Matches by name suffix, so a.log, crashlog.txt and b.tmp all count under logBytes with type
    // 2.
    if (file.name.endsWith(".log") || file.name.endsWith("log.txt") || file.name.endsWith(".tmp")) {
      val fileSize = FileSizes.getPathSize(file.path)
      scanResult.logBytes += fileSize
      scanResult.logItems.add(JunkItem(2, file.name, tempIcon, fileSize, file.path))

      notifyChange(callback, file.path, scanResult.totalBytes(), scanResult)
      return
    }

    // Any other regular file is left uncounted and only triggers a throttled update.
    notifyChange(callback, file.path, scanResult.totalBytes(), scanResult)

  }

}
