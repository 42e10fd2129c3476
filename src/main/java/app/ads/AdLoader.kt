package app.ads

import android.content.Context
import app.experiment.GlobalConfig

/**
 * Subclasses keep the loaded ad in ad; null means nothing is ready to show.
 */
abstract class AdLoader<RequestedAd>(var adId: String) {

    var ad: RequestedAd? = null

    val context: Context = GlobalConfig.getContext()

    /**
     * No-op continuation used when showAdOrNext gets no runnable.
     */
    object EmptyCallback : () -> Unit {
        override fun invoke() {
        }
    }

    abstract fun fetchAd(context: Context = GlobalConfig.getContext(), viewContainer: Any? = null): AdLoader<RequestedAd>

    abstract fun showAdOrNext(context: Context = GlobalConfig.getContext(), viewContainer: Any? = null, runnable: () -> Unit = EmptyCallback)

    abstract fun destroy()
}
