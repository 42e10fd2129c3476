/*
 * On Play review success, posts the callback's onDone to the main handler so it runs on the main
 * thread; a null callback is skipped.
 */
package app.feature

import android.app.Activity
import app.notify.util.WorkerThreads

class ReviewCompleteListener<ResultT>(
        private val activity: Activity,
        from: String,
        val callback: RatingHelper.RatingCallback?
) : com.google.android.gms.tasks.OnSuccessListener<ResultT> {

    override fun onSuccess(result: ResultT) {
        callback?.let {
            WorkerThreads.mainHandler.post(CallbackRunner(it))
        }

    }
}
