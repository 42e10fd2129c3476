/*
 * Listens to install state changes on the update manager that AppUpdater registers it with, and
 * installs the update once its download has finished.
 */
package app.feature

import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus

class InstallListener(val updater: AppUpdater) : InstallStateUpdatedListener {
    override fun onStateUpdate(state: InstallState) {
        // Only status 11 (DOWNLOADED) calls completeUpdate().
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            updater.updateManager.completeUpdate()
        }
    }
}
