/*
 * A Runnable that calls scanNextApp on the given battery result activity, passing that activity.
 */
package app.boost.applist

import com.lorvatec.booster.free.ui.result.BatteryResultActivity

class ClearAppsRunnable internal constructor(private val activity: BatteryResultActivity) : Runnable {
    override fun run() {
        activity.scanNextApp(activity)
    }

}
