/*
 * Kills the background processes of apps through the system ActivityManager, for one app or for a
 * list in repeated rounds. killByList calls kill for each app, and kill stores the ActivityManager
 * in the instance on first use so later calls reuse it.
 */
package app.clean.accessibility

import android.app.ActivityManager
import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class KillManager(context: Context) {
    private var activityManager: ActivityManager? = null

    /**
     * Calls killBackgroundProcesses tries times, pausing 500 ms between calls but not after the
     * last; a tries value of 0 or less makes no call, and the cached manager is still returned.
     */
    suspend fun kill(context: Context, app: AppInfo, tries: Int = 1): ActivityManager? = withContext(Dispatchers.IO) {
        var am = activityManager
        if (am == null) {
            val systemService = context.getSystemService(Context.ACTIVITY_SERVICE)
            am = systemService as ActivityManager
            activityManager = am
        }
        for (i in tries downTo 1) {
            am.killBackgroundProcesses(app.packageName)
            if (i > 1) delay(500L)
        }
        am
    }

    suspend fun killByList(context: Context, list: List<AppInfo>? = null) = withContext(Dispatchers.IO) {
        val apps = list ?: PackageScanner.getOptimizationAppList()
        // Fifty passes over the same list, 300 ms apart, which gives 49 pauses in all.
        for (i in 50 downTo 1) {
            for (app in apps) {
                kill(context, app)
            }
            if (i > 1) delay(300L)
        }
    }

    companion object {
        private var instance: KillManager? = null

        /**
         * Double-checked creation under a lock, built from the application context.
         */
        fun getInstance(context: Context): KillManager {
            instance?.let { return it }
            synchronized(this) {
                instance?.let { return it }
                val manager = KillManager(context.applicationContext)
                instance = manager
                return manager
            }
        }
    }
}
