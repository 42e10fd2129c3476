/*
 * Holds the activity it was built for and finishes it on any click, whatever view is passed.
 */
package app.boost.applist

import android.view.View
import com.lorvatec.booster.free.ui.result.NetManagerActivity

/** Back button of NetManagerActivity: closes the screen. */
class NetManagerFinishListener(private val activity: NetManagerActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
