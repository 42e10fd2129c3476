/*
 * Base contract for ad loaders: fetchAd fills ad, then showAdOrNext displays it or just runs the
 * follow-up callback.
 */
package app.ads

import android.content.Context
import app.experiment.FunctionUsage

abstract class AdLoader<RequestedAd>(var adId: String) {

    var ad: RequestedAd? = null

    /**
     * Read at construction, so loaders must be created after appContext is set, or the !! throws.
     */
    val context: Context = FunctionUsage.Utils.appContext!!

    object EmptyCallback : () -> Unit {
        override fun invoke() {
        }
    }

    abstract fun fetchAd(context: Context = FunctionUsage.Utils.appContext!!, viewContainer: Any? = null): AdLoader<RequestedAd>

    abstract fun showAdOrNext(context: Context = FunctionUsage.Utils.appContext!!, viewContainer: Any? = null, runnable: () -> Unit = EmptyCallback)

    abstract fun destroy()
}
