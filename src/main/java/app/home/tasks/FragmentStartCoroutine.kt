/*
 * Runs a junk scan: start() suspends while JunkFinder.scanJunk works against the given
 * HomeFragment.
 */
package app.home.tasks

import android.content.Context
import app.junk.JunkFinder
import com.lorvatec.booster.free.ui.home.HomeFragment

class FragmentStartCoroutine(
    private val context: Context,
    private val fragment: HomeFragment
) {

    /**
     * 開始垃圾檢查
     */
    suspend fun start() {
        JunkFinder.scanJunk(fragment)
    }

}
