/*
 * Runnable wrapper that calls a rating callback's onDone when run.
 */
package app.feature

class CallbackRunner(val callback: RatingHelper.RatingCallback) : Runnable {
    override fun run() {
        callback.onDone()
    }
}
