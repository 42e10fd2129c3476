/*
 * Handles a successful update check. If the activity is still alive and a flexible update applies,
 * it installs a finished download, reports a download in progress, or starts the flexible update
 * flow. In every other case it tells the user the app is current. Toasts use the updater's
 * context, while the activity hosts the update flow.
 */
package app.feature

import android.app.Activity
import android.content.IntentSender
import android.widget.Toast
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.booster.free.R

/**
 * 检查更新成功
 */
class UpdateInfoListener<ResultT>(val updater: AppUpdater, val activity: Activity) : com.google.android.gms.tasks.OnSuccessListener<ResultT> {

    override fun onSuccess(result: ResultT) {
        // The task result must be an AppUpdateInfo; any other type throws ClassCastException here.
        val info = result as AppUpdateInfo
        val target = activity
        // A finishing or destroyed activity gets no flow and no toast.
        if( !target.isFinishing && !target.isDestroyed ) {
            val details = info
            val availability = details.updateAvailability()
            // && binds tighter than ||, so availability 3 qualifies on its own, while 2 also needs
            // the flexible update type to be allowed.
            if (availability == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE)) ||
                    availability == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                val context = updater.context
                val status = details.installStatus()
                // Statuses 11 and 2 never reach startUpdateFlowForResult below.
                if (status == InstallStatus.DOWNLOADED) {
                    updater.updateManager.completeUpdate()
                } else if (status == InstallStatus.DOWNLOADING) {
                    Toast.makeText(
                            context,
                            context.getString(R.string.downloading),
                            Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // The activity hosts the update flow and receives its outcome under request
                    // code 10000; a SendIntentException shows the failure toast instead.
                    try {
                        updater.updateManager.startUpdateFlowForResult(
                                info,
                                AppUpdateType.FLEXIBLE,
                                target,
                                10000
                        )
                    } catch (e: IntentSender.SendIntentException) {
                        Toast.makeText(
                                context,
                                context.getString(R.string.tip_update_failure),
                                Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            } else {
                // Reached when no update is available, and also when one is available but a
                // flexible update is not allowed; both cases show the latest-version toast.
                val context = updater.context
                Toast.makeText(
                        context,
                        context.getString(R.string.tip_the_latest_version),
                        Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
