/*
 * Runs a fixed chain of permission requests on the main thread for StartActivity, then calls
 * callback. PermissionHandler moves from one message code to the next, and each request step sends
 * the next code only after the permission library reports completion. Nothing here sends the first
 * code, so the chain starts only when a caller sends 1 or 2 to handler.
 */
package app.permission2

import android.Manifest
import android.os.Handler
import android.os.Looper
import android.os.Message
import app.experiment.EventTracker
import com.app.common.permission.PermissionCallback
import com.app.common.permission.PermissionRequests
import app.tools.PermissionCallbackAdapter
import com.lorvatec.booster.free.StartActivity
import com.lorvatec.libs.notify.ui.permission.GuideDialogActivity
import app.experiment.FunctionUsage

class PermissionRequester(val activity: StartActivity, val callback: () -> Unit) {
    val handler = PermissionHandler()

    /**
     * Steps through the permission requests: 1 -> storage (2) -> notification access (3) -> done.
     */
    inner class PermissionHandler : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Every message is dropped once the activity is finishing or destroyed, so the chain
            // stops there and callback never runs.
            if( !activity.isFinishing && !activity.isDestroyed ) {
                when(msg.what) {
                    1 -> {
                        sendEmptyMessage(2);
                    }
                    2 ->{
                        request(this@PermissionRequester, object : PermissionCallbackAdapter() {
                            override fun onComplete(index: Int) {
                                sendEmptyMessage(3)
                            }
                        }, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    }
                    3 -> {
                        request(this@PermissionRequester, object : PermissionCallbackAdapter() {
                            override fun onComplete(index: Int) {
                                // The grant is checked after completion only to choose which event
                                // to log; 4 is sent either way.
                                if (FunctionUsage.Utils.hasNotificationListener(activity)) {
                                    EventTracker.getInstance().logEvent("app_privacy_notify_success")
                                } else {
                                    EventTracker.getInstance().logEvent("app_privacy_notify_error")
                                }
                                sendEmptyMessage(4)
                            }
                        }, Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE)

                        // Checked right after the request starts, before it completes, so the
                        // guide opens alongside the request whenever access is missing.
                        if (!FunctionUsage.Utils.hasNotificationListener(activity)) {
                            GuideDialogActivity.newStarter(activity).start()
                        }
                    }
                    else -> {
                        // Code 4, and any other unlisted code, ends the chain.
                        callback()
                    }
                }
            }
        }
    }

    companion object {

        /**
         * Copies the varargs into a new array and sends one request for all of them together
         * through the builder.
         */
        fun request(requester: PermissionRequester, callback: PermissionCallback, vararg permission: String) {
            val builder = PermissionRequests.with(requester.activity)
            builder.permissions = arrayOf(*permission)
            builder.callback = callback
            builder.mode = 0
            builder.extra = 0
            builder.build().request()
        }
    }
}
