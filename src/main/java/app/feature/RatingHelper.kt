/*
 * Chooses between the Play in-app review and a local rating dialog. requestReview fetches review
 * info in the background once usage and time gates pass, and ReviewTaskListener stores it in the
 * companion's shared fields. showReviewOrDialog then launches the Play flow with that info, or
 * shows RatingDialog when none is ready. The launch time that showReviewOrDialog saves in
 * preferences is what requestReview reads to space out later requests.
 */
package app.feature

import android.app.Activity
import androidx.core.content.edit
import app.dialog.RatingDialog
import app.experiment.EventTracker
import app.experiment.FunctionUsage
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.lorvatec.booster.free.MainApp
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import app.prefs.PrefsProvider
import java.util.concurrent.TimeUnit

class RatingHelper {
    interface RatingCallback {
        fun onDone()
    }

    companion object RatingDialogs {

        /**
         * Created lazily by requestReview and reused after that; while either field is null,
         * showReviewOrDialog goes to the local dialog.
         */
        private var reviewManager: ReviewManager? = null
        /**
         * Set only by a successful request and never cleared here, so once present, every later
         * show takes the Play path.
         */
        private var reviewInfo: ReviewInfo? = null

        fun showReviewOrDialog(
            activity: Activity,
            from: String = "",
            callback: RatingCallback? = null
        ): Boolean {
            // True whenever rating is enabled, whether the Play flow or the local dialog was
            // chosen; false means nothing was shown.
            var result = false

            if (PrefsProvider.isRatingEnabled()) {
                result = true
                if (reviewInfo != null && reviewManager != null ) {
                    EventTracker.getInstance().logEvent("play_rating_show")
                    // The time is stored before the flow launches, so requestReview's 15-day gate
                    // counts from this attempt even if the flow then fails.
                    MainApp.getPreferences().edit {
                        val now = System.currentTimeMillis()
                        putLong("SHOW_GOOGLE_PLAY_REVIEW_TIME", now)
                    }
                    val manager = reviewManager
                    if (manager != null) {
                        // launch the Play in-app review flow
                        val flow = manager.launchReviewFlow(activity, reviewInfo!!)
                        // A failure shows the local dialog, and a success posts callback.onDone to
                        // the main thread.
                        flow.addOnFailureListener(RatingFallback(activity, from, callback))
                        flow.addOnSuccessListener(ReviewCompleteListener<Void>(activity, from, callback))
                    }
                } else {
                    showRatingDialog(activity, from, callback)
                }
            }
            return result
        }

        fun requestReview() {
            if (!PrefsProvider.isRatingEnabled()) return
            val usageOpen = FunctionUsage.OPEN.getTodayCount()
            // Needs at least 15 OPEN uses today; a count of 14 returns here.
            if (usageOpen < 15) return
            // A missing key reads as 0, so the duration is the whole current time and the first
            // check passes.
            val lastShowTime = MainApp.getPreferences().getLong("SHOW_GOOGLE_PLAY_REVIEW_TIME", 0)
            val duration = System.currentTimeMillis() - lastShowTime
            // Example: shown 10 days ago gives a duration under 15 days and returns; exactly 15
            // days also returns, because the test is <=.
            if (duration <= TimeUnit.DAYS.toMillis(15)) {
                return
            }

            EventTracker.getInstance().logEvent("play_rating_request")

            if (reviewManager == null) {
                // Throws if appContext is still null at the first request.
                val appContext = FunctionUsage.Utils.appContext!!
                val context = appContext.applicationContext ?: appContext
                reviewManager = ReviewManagerFactory.create(context)
            }

            val manager = reviewManager
            if (manager != null) {
                // request the review info; the result is stored by ReviewTaskListener
                // The result arrives asynchronously, so a showReviewOrDialog call made before it
                // lands falls back to the local dialog.
                manager.requestReviewFlow().addOnCompleteListener(ReviewTaskListener)
            }
        }

        fun showRatingDialog(activity: Activity, from: String, callback: RatingCallback?) {
            val dialog = RatingDialog(activity)
            // Event names take from as a prefix, so a from of "home_" logs "home_rating_ok".
            dialog.listener = RatingDialogCallbacks(from, callback)
            dialog.routeName = FunctionUsage.Utils.feedbackEmail
            dialog.route = FunctionUsage.Utils.getAppDescription()
            dialog.show()
        }

        object ReviewTaskListener : OnCompleteListener<ReviewInfo> {
            override fun onComplete(task: Task<ReviewInfo>) {
                // A failed task leaves any earlier reviewInfo in place.
                if (task.isSuccessful) {
                    reviewInfo = task.result
                }
            }
        }

        /**
         * Cancel and later both save result 1, ok saves 2 and back saves 3; the callback runs only
         * from onDismiss, never from the button handlers.
         */
        class RatingDialogCallbacks(val from: String, val callback: RatingCallback?) : RatingDialog.Listener {
            override fun onCancel() {
                        EventTracker.getInstance().logEvent("${from}rating_cancel")
                PrefsProvider.saveRatingResult(1)
                    }

            override fun onOk() {
                        EventTracker.getInstance().logEvent("${from}rating_ok")
                PrefsProvider.saveRatingResult(2)
                    }

            override fun onLater() {
                        EventTracker.getInstance().logEvent("${from}rating_later")
                PrefsProvider.saveRatingResult(1)
                    }

            override fun onBack() {
                        PrefsProvider.saveRatingResult(3)
                        EventTracker.getInstance().logEvent("${from}rating_back")
                    }

            override fun onDismiss() {
                callback?.onDone()
            }

            override fun onShow() {
                EventTracker.getInstance().logEvent("${from}rating_pv")
            }
        }
    }


}
