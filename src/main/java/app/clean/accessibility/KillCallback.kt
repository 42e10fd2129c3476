/*
 * Callback contract for reporting apps killed, a finished run with its cancel flag, and
 * cancellation.
 */
package app.clean.accessibility

interface KillCallback {
    fun onAppsKilled(apps: List<AppInfo>, count: Int)
    fun onKillFinished(apps: List<AppInfo>, canceled: Boolean)
    fun onCancelled()
}
