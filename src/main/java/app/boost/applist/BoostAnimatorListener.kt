/*
 * At animation end the listener raises the activity's pending-finish flag and then calls
 * tryFinish, so that call already sees the flag set.
 */
package app.boost.applist

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.lorvatec.booster.free.ui.result.BoostResultActivity

/** End of the 8 s boost animation: the boost may now show its result. */
class BoostAnimatorListener(private val activity: BoostResultActivity) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        activity.mPendingFinish = true
        activity.tryFinish()
    }
}
