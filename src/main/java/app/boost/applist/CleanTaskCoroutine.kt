/*
 * Invoking it in a coroutine passes the activity, as both Context and KillCallback, with the items
 * to the shared CleanTaskManager, and suspends until that pass ends or is stopped.
 */
package app.boost.applist

import com.lorvatec.booster.free.ui.result.BoostResultActivity
import app.clean.accessibility.CleanTaskManager
import app.clean.accessibility.AppInfo
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend block that starts a clean pass over the given items for this activity. Items may be
 * null.
 */
class CleanTaskCoroutine(
    private val activity: BoostResultActivity,
    private val items: List<AppInfo>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        CleanTaskManager.getInstance(activity).startClean(activity, items)
    }
}
