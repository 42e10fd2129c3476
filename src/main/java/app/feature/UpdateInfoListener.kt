package app.feature

import android.app.Activity
import android.content.IntentSender
import android.widget.Toast
import c.i.a.d.a.a.u_2
import com.booster.free.R

/**
 * 检查更新成功
 */
class UpdateInfoListener<ResultT>(val updater: AppUpdater, val activity: Activity) : c.i.a.d.a.i.c_2<ResultT> {

    override fun a(result: ResultT) {
        val info = result as c.i.a.d.a.a.a
        val target = activity
        // Results that arrive after the activity is finishing or destroyed are ignored.
        if( !target.isFinishing && !target.isDestroyed ) {
            val details = info as u_2
            val availability = details.c_4
            // && binds tighter than ||, so availability 3 qualifies on its own, while 2 also needs
            // a non-null info.a result.
            if (availability == 2 && info.a(c.i.a.d.a.a.c_2.a(0)) != null ||
                    availability == 3) {
                val context = updater.context
                val status = details.d
                // Statuses 11 and 2 never reach the four-argument a call below.
                if (status == 11) {
                    updater.updateManager.a()
                } else if (status == 2) {
                    Toast.makeText(
                            context,
                            context.getString(R.string.downloading),
                            Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // A SendIntentException becomes the failure toast instead of propagating.
                    try {
                        updater.updateManager.a(
                                info,
                                0,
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
                // Every other availability value is reported as already being the latest version.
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
