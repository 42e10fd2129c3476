/*
 * One process-wide instance closes apps one at a time in the calling coroutine, switching to the
 * main thread for each report. The volatile running flag, checked only before each app, is all
 * that links stopClean to a running pass.
 */
package app.clean.accessibility

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Closes a list of apps one by one for a result screen, reporting each app and the end to its
 * KillCallback on the main thread; stopClean ends a running pass.
 */
class CleanTaskManager private constructor(private val context: Context) {
    @Volatile
    private var running = false

    suspend fun startClean(callback: KillCallback, apps: List<AppInfo>?) {
        val list = apps ?: PackageScanner.getOptimizationAppList()
        running = true
        for ((index, app) in list.withIndex()) {
            // With three apps, stopClean during the second kill lets that kill finish and be
            // reported; at index 2 the check fails and onCancelled is sent instead.
            if (!running) {
                withContext(Dispatchers.Main) { callback.onCancelled() }
                return
            }
            KillManager.getInstance(context).kill(context, app)
            withContext(Dispatchers.Main) { callback.onAppsKilled(list, index) }
        }
        running = false
        withContext(Dispatchers.Main) { callback.onKillFinished(list, false) }
    }

    fun stopClean(notify: Boolean) {
        running = false
    }

    companion object {
        private var instance: CleanTaskManager? = null

        @Synchronized
        fun getInstance(context: Context): CleanTaskManager =
            instance ?: CleanTaskManager(context.applicationContext).also { instance = it }
    }
}
