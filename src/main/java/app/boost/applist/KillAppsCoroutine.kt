/*
 * Running it in a coroutine calls the shared KillManager's killByList, with the activity serving
 * both as the Context for getInstance and as the first argument.
 */
package app.boost.applist

import com.lorvatec.booster.free.ui.result.BoostResultActivity
import app.clean.accessibility.KillManager
import app.clean.accessibility.AppInfo
import kotlinx.coroutines.CoroutineScope

class KillAppsCoroutine(
    private val activity: BoostResultActivity,
    private val items: List<AppInfo>
) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspend block that hands the given items, which may be null, to the kill manager.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        KillManager.getInstance(activity).killByList(activity, items)
    }
}
