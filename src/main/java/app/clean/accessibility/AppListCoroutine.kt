/*
 * Each invocation returns a new mutable list copied from PackageScanner.getAppList's result, so
 * callers can edit it without touching the scanner's list.
 */
package app.clean.accessibility

import android.content.pm.PackageInfo
import kotlinx.coroutines.CoroutineScope

/** Suspend block that lists the installed apps that pass the predicate. */
class AppListCoroutine(
    private val predicate: (PackageInfo) -> Boolean
) : suspend (CoroutineScope) -> MutableList<AppInfo> {
    override suspend fun invoke(scope: CoroutineScope): MutableList<AppInfo> =
        PackageScanner.getAppList(predicate).toMutableList()
}
