/*
 * Placeholder loader with no ad: fetchAd only logs a load event and showAdOrNext runs the callback
 * immediately, so callers proceed as if an ad had finished.
 */
package app.ads.loader

import android.content.Context
import app.ads.AdLoader
import app.experiment.EventTracker

open class UnitAdLoader(adId: String) : AdLoader<Void>(adId) {

    override fun fetchAd(context: Context, viewContainer: Any?): AdLoader<Void> {
        EventTracker.getInstance().logEvent("ad_u_load")
        return this
    }

    override fun showAdOrNext(context: Context, viewContainer: Any?, runnable: () -> Unit) {
        // 直接下一步
        runnable()
    }

    override fun destroy() {

    }
}
