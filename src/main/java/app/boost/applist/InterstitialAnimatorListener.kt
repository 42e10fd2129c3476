/*
 * When the animation ends, the activity's loader shows its interstitial or skips it; the
 * continuation then reveals the result scroll and adds the recommended items, so results appear
 * only after the ad step.
 */
package app.boost.applist

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.lorvatec.booster.free.ui.result.ResultBaseActivity

/** After the success animation: the interstitial (or nothing), then the result list with its links. */
class InterstitialAnimatorListener(private val activity: ResultBaseActivity) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        activity.interstitialAd.showAdOrNext(activity, null) {
            activity.resultScroll.visibility = View.VISIBLE
            ResultBaseActivity.addRecommendedItems(activity)
        }
    }
}
