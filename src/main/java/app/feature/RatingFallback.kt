/*
 * Failure listener for the Play review flow that shows the local rating dialog instead, with the
 * same text and callback.
 */
package app.feature

import android.app.Activity

class RatingFallback(
        val activity: Activity,
        val text: String,
        val callback: RatingHelper.RatingCallback?
) : com.google.android.gms.tasks.OnFailureListener {

    override fun onFailure(e: java.lang.Exception) {
        //失败时 调用本地评价
        RatingHelper.showRatingDialog(activity, text, callback)
    }
}
