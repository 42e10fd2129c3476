package app.feature

import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener

class InstallListener(val updater: AppUpdater) : InstallStateUpdatedListener {
    override fun onStateUpdate(state: InstallState) {
        // Only status 11 (DOWNLOADED) calls completeUpdate().
        if (state.installStatus() == 11) {
            updater.updateManager.completeUpdate()
        }
    }
}
