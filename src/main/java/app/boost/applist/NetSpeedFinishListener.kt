/*
 * Any click, from whichever view, finishes the activity this listener was constructed with.
 */
package app.boost.applist

import android.view.View
import com.lorvatec.booster.free.ui.result.NetSpeedActivity

/** Back button of NetSpeedActivity: closes the screen. */
class NetSpeedFinishListener(private val activity: NetSpeedActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
