/*
 * Deletes the junk items the user selected on the result screen and reports the progress. It first
 * totals the selected items' sizes, both overall and by type code. It then deletes each item's
 * path and, after each one, sends the remaining total to updateCleanProgress on the main thread.
 * At the end it records the time and the per-type sizes, and shows a result that compares this
 * run's total with the recorded total.
 */
package app.boost.applist

import android.app.Activity
import android.text.TextUtils
import app.history.dao.CleanRecord
import app.junk.FileSizes
import app.junk.JunkItem
import app.junk.SizeFormatter
import app.optimize.OptimizationTimes
import com.booster.free.R
import com.lorvatec.booster.free.ui.result.JunkResultActivity
import com.lorvatec.booster.free.ui.result.ResultBaseActivity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Clears all selected junk files from the results and shows the result.
 */
internal suspend fun JunkResultActivity.clearJunk() {
    // Items are kept in adapter order, so deletion and progress updates follow the order of the
    // list.
    val selectedJunks = ArrayList<JunkItem>()
    var totalSize = 0L
    var otherSize = 0L
    var apkSize = 0L
    var adSize = 0L
    var temporarySize = 0L
    var trashSize = 0L
    var logSize = 0L

    // Collect all selected junk items
    for (group in mAdapter.list) {
        for (junk in group.junks) {
            if (junk.selected) {
                totalSize += junk.size
                selectedJunks.add(junk)
                // Type codes outside 1 to 6 still count toward totalSize but go into no category
                // sum.
                when (junk.type) {
                    1 -> otherSize += junk.size
                    2 -> apkSize += junk.size
                    3 -> adSize += junk.size
                    4 -> temporarySize += junk.size
                    5 -> trashSize += junk.size
                    6 -> logSize += junk.size
                }
            }
        }
    }

    // totalSize shrinks during deletion, so the starting sum is kept for the result text; for
    // example, items of 3 MB and 2 MB give originalTotal 5 MB while totalSize ends at 0.
    val originalTotal = totalSize

    // Show initial progress
    withContext(Dispatchers.Main) {
        // The first update passes a null path because no item has been handled yet.
        updateCleanProgress(totalSize, null)
    }

    // Wait 2 seconds
    Thread.sleep(2000)

    // Delete files and update progress
    for (junk in selectedJunks) {
        val path = junk.path
        // Items with a null or empty path are not deleted, but their size is still subtracted
        // below.
        if (path != null && !TextUtils.isEmpty(path)) {
            try {
                val file = File(path)
                // Children are deleted before their parent, because File.delete returns false on a
                // directory that still has entries.
                if (file.isDirectory) {
                    // Walks up to three levels down, deeper entries go to the helper
                    val children = file.listFiles()
                    if (children != null) {
                        for (child in children) {
                            if (child == null) continue
                            if (child.isDirectory) {
                                val grandChildren = child.listFiles()
                                if (grandChildren != null) {
                                    for (grandChild in grandChildren) {
                                        if (grandChild == null) continue
                                        if (grandChild.isDirectory) {
                                            val nested = grandChild.listFiles()
                                            if (nested != null) {
                                                for (nestedFile in nested) {
                                                    // Entries at the fourth level and deeper are handed
                                                    // to FileSizes.deleteRecursively.
                                                    FileSizes.deleteRecursively(nestedFile)
                                                }
                                            }
                                            grandChild.delete()
                                        } else if (grandChild.isFile && grandChild.exists()) {
                                            grandChild.delete()
                                        }
                                    }
                                }
                                child.delete()
                            } else if (child.isFile && child.exists()) {
                                child.delete()
                            }
                        }
                    }
                    // The Boolean returned by delete is ignored, so a directory that could not be
                    // emptied stays without any error being reported.
                    file.delete()
                } else if (file.isFile && file.exists()) {
                    file.delete()
                }
            } catch (e: Exception) {
                // An exception ends work on the current item only, and the loop goes on with the
                // next one.
                e.printStackTrace()
            }
        }
        // Always decrement progress and show path, even if delete failed
        totalSize -= junk.size
        withContext(Dispatchers.Main) {
            updateCleanProgress(totalSize, junk.path)
        }
    }

    // Shorter pause before showing result
    Thread.sleep(300)

    withContext(Dispatchers.Main) {
        setResult(Activity.RESULT_OK)

        OptimizationTimes.lastJunkOptimization.markNow()

        // Record cleaned sizes by category
        CleanRecord.addTodaySizes(otherSize, apkSize, adSize, temporarySize, trashSize, logSize, 0L)

        // Build and show the result
        val sizeUnitThis = SizeFormatter.formatWithUnit(originalTotal, SizeFormatter.SizeUnit.B)
        // This is read after addTodaySizes has been called with this run's category sums.
        val totalCleaned = CleanRecord.getTotalSize()
        val sizeUnitAll = SizeFormatter.formatWithUnit(totalCleaned, SizeFormatter.SizeUnit.B)
        // The formatted number and unit are joined with a space and passed as the string
        // resource's argument.
        val tipThis = getString(R.string.junk_clean_by_this, "${sizeUnitThis.number} ${sizeUnitThis.unit}")
        val tipAll = getString(R.string.junk_clean_by_all, "${sizeUnitAll.number} ${sizeUnitAll.unit}")
        ResultBaseActivity.showResult(
            this@clearJunk,
            scanningView,
            tipThis,
            tipAll
        )
    }
}
