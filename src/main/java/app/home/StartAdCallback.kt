/*
 * When the splash finishes, and unless the activity is already finishing, asks its open ad to show
 * or continue, with StartActivityAction as the next step.
 */
package app.home

import com.lorvatec.booster.free.StartActivity
import privacy.ui.SplashFragment

class StartAdCallback internal constructor(private var startActivity: StartActivity) : SplashFragment.SplashFinishListener {

    override fun onFinished() {
        if (startActivity.isFinishing) {
            return
        }
        startActivity.mOpenAd.showAdOrNext(startActivity, runnable = StartActivityAction(startActivity))
    }
}
