/*
 * Wraps a kill of one app as a coroutine block. When launched, it calls clearApp on the given
 * scope, which asks the activity's KillManager instance to kill a list that holds only the stored
 * AppInfo.
 */
package app.boost.applist

import app.clean.accessibility.AppInfo
import app.clean.accessibility.KillManager
import com.lorvatec.booster.free.ui.result.BatteryResultActivity
import kotlinx.coroutines.CoroutineScope

class BatteryClearCoroutine(
    activity: BatteryResultActivity,
    appInfo: AppInfo
) : suspend (CoroutineScope) -> Unit {
    private val activity: BatteryResultActivity
    private val appInfo: AppInfo
    suspend fun CoroutineScope.clearApp() {
        val killer = KillManager.getInstance(activity)
        killer.killByList(activity, listOf(appInfo))
    }

    override suspend fun invoke(scope: CoroutineScope) = scope.clearApp()

    init {
        this.activity = activity
        this.appInfo = appInfo
    }
}
