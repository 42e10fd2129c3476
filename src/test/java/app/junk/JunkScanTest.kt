/*
 * Robolectric tests of JunkFinder's scans over files made under SDCARD_DIR: the full scan's
 * grouping by kind with byte counts, the older scan's finer cache entries, and a single-package
 * scan. Each scan runs on Dispatchers.IO while the main looper is idled, and the helper returns
 * what the first onProgress call handed over.
 */
package app.junk

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class JunkScanTest {
    private val root = JunkFinder.SDCARD_DIR

    private fun make(path: String, size: Int) = File(root, path).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(size)) }

    /** Runs a scan as the app does (off the main thread) and returns what onProgress got. */
    private fun scan(block: suspend (JunkFinder.ScanCallback) -> Unit): Pair<Long, JunkFinder.ScanResult> {
        var got: Pair<Long, JunkFinder.ScanResult>? = null
        val cb = object : JunkFinder.ScanCallback {
            override fun onProgress(progress: Long, result: JunkFinder.ScanResult) { got = progress to result }
            override fun onItem(path: String, size: Long, result: JunkFinder.ScanResult) {}
        }
        // The loop below idles the main looper until onProgress has fired; it has no time limit
        // and stops at the first call.
        GlobalScope.launch(Dispatchers.IO) { block(cb) }
        while (got == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) }
        return got!!
    }

    private fun names(items: List<JunkItem>) = items.map { File(it.path!!).name }.sorted()

    @Test
    fun fullScanGroupsAndSizesMadeFiles() {
        root.deleteRecursively()
        // Registered, so its Android/data folder counts as cache, while com.gone.app, not
        // installed, counts as a leftover.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply {
            packageName = "com.installed.app"
            applicationInfo = ApplicationInfo().apply { packageName = "com.installed.app"; name = "Installed" }
        })
        make("Android/data/com.installed.app/cache/a.bin", 1000)
        make("Android/data/com.installed.app/cache/sub/b.bin", 500)
        make("Android/data/com.gone.app/files/x.bin", 700)
        make("DCIM/.thumbnails/t1.jpg", 300)
        make("Download/app.log", 40)
        make("Download/x.tmp", 60)
        make("Download/old.apk", 2000)
        make("Download/keep.txt", 50)
        File(root, "Download/emptydir").mkdirs()

        val (total, r) = scan { JunkFinder.findJunk(it) }

        assertEquals(listOf("cache"), names(r.cacheItems))
        // a.bin and sub/b.bin together, 1000 + 500, under the one cache folder.
        assertEquals(1500L, r.cacheBytes)
        assertEquals(listOf("com.gone.app"), names(r.tempItems))
        assertEquals(700L, r.tempBytes)
        assertEquals(listOf("app.log", "x.tmp"), names(r.logItems))
        // app.log and x.tmp, 40 + 60; keep.txt appears in no group.
        assertEquals(100L, r.logBytes)
        assertEquals(listOf("old.apk"), names(r.apkItems))
        assertEquals(listOf("t1.jpg"), names(r.thumbItems))
        assertEquals(300L, r.thumbBytes)
        assertEquals(listOf("emptydir"), names(r.emptyItems))
        // The group byte counts above, the apk's 2000 included, plus 4, for 4604 in all.
        assertEquals(1500L + 700 + 100 + 2000 + 300 + 4, total)

        // the older scan reports the same files, each cache entry under its own path
        val (oldTotal, old) = scan { JunkFinder.scanJunk(it) }
        // sub is the subfolder holding b.bin, listed as a single entry.
        assertEquals(listOf("a.bin", "sub"), names(old.cacheItems))
        assertEquals(listOf("t1.jpg"), names(old.thumbItems))
        assertEquals(listOf("app.log", "x.tmp"), names(old.logItems))
        // Here the total is checked only against the result's own totalBytes().
        assertEquals(old.totalBytes(), oldTotal)
    }

    @Test
    fun singlePackageScanCompletesWithItsLeftovers() {
        make("Android/data/com.removed.app/files/data.db", 4096)
        make("Android/data/com.other.app/files/x.bin", 10)

        // com.other.app's 10 bytes are left out; only the named package's folder is reported.
        val (total, r) = scan { JunkFinder.findJunkByApp("com.removed.app", it) }

        assertEquals(listOf("com.removed.app"), names(r.tempItems))
        assertEquals(4096L, total)
    }
}
