/*
 * Every instance starts its fetch on construction and becomes the companion's last, so
 * showInterstitial reaches only the most recently built loader; older instances stay usable
 * through their own action.
 */
package app.ads

import android.app.Activity
import app.lifecycle.ActivityTracker

/**
 * A screen's interstitial: a full-screen ad of the channel's ad unit, fetched when the screen is
 * built and shown by action, which runs next once the ad is closed, or at once when none is ready.
 */
class AdInterstitialLoader(channel: String) {

    private val loader: AdLoader<*> = AdFactory.create(1, channel)

    init {
        // The full-screen loader fetches only for an Activity: the screen being built.
        ActivityTracker.currentActivity?.get()?.let { loader.fetchAd(it) }
        // Overwrites any earlier instance, which the companion then no longer holds.
        last = this
    }

    fun action(activity: Activity, next: () -> Unit) {
        loader.showAdOrNext(activity, null, next)
    }

    companion object {
        private var last: AdInterstitialLoader? = null

        /**
         * Shows the last built screen's interstitial on the current activity, if one is ready.
         */
        @JvmStatic
        fun showInterstitial() {
            val activity = ActivityTracker.currentActivity?.get() ?: return
            // Before any instance exists this does nothing; the empty block means nothing follows
            // the ad.
            last?.action(activity) {}
        }
    }
}
