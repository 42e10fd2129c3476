/*
 * Runnable that records an analytics event and then asks a ToolsFragment to start a stored Intent,
 * always in that order.
 */
package app.home.tasks

import android.content.Intent
import app.experiment.EventTracker
import com.lorvatec.booster.free.ui.home.ToolsFragment

/**
 * 記錄事件後開啟目標 Intent
 */
class OpenIntentRunnable(
    private val fragment: ToolsFragment,
    private val eventName: String,
    private val intent: Intent
) : Runnable {
    override fun run() {
        EventTracker.getInstance().logEvent(eventName)
        fragment.startIntent(intent)
    }
}
