package app.clean.accessibility

import android.os.Handler
import android.os.Looper

object MainThreadRunner {
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Execute a task ensuring it runs on the main thread.
     */
    fun runOnMainThread(runnable: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable()
        } else {
            mainHandler.post(runnable)
        }
    }
}
