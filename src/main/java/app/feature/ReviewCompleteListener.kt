package app.feature

import android.app.Activity
import app.notify.util.WorkerThreads

class ReviewCompleteListener<ResultT>(
        private val activity: Activity,
        from: String,
        val callback: RatingHelper.RatingCallback?
) : c.i.a.d.a.i.c_2<ResultT> {

    /**
     * onDone is posted to the main handler rather than run inline. A null callback posts nothing.
     */
    override fun a(result: ResultT) {
        callback?.let {
            WorkerThreads.mainHandler.post(CallbackRunner(it))
        }

    }
}
