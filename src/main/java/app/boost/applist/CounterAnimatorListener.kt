/*
 * Turns the elapsed play time of a ValueAnimator into a count out of the activity's mTotalCount,
 * stores it in mCheckedCount and shows it as "checked / total" in mTvDoing.
 */
package app.boost.applist

import android.animation.ValueAnimator
import com.lorvatec.booster.free.ui.result.BoostResultActivity

class CounterAnimatorListener(private val activity: BoostResultActivity) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        val since: Long = valueAnimator.currentPlayTime
        // Progress uses a fixed 8000 ms span, not the animator's duration: 2000 ms played with
        // mTotalCount 40 gives 0.25 * 40 = 10.
        val percent: Double = since * 1.0 / 8000
        val checkedCount = (percent * this.activity.mTotalCount).toInt()

        // The text is left alone while the truncated count has not moved since the last frame.
        if (this.activity.mCheckedCount == checkedCount) {
            return
        }

        this.activity.mCheckedCount = checkedCount
        activity.mTvDoing.text = "${activity.mCheckedCount} / ${activity.mTotalCount}"
    }

}
