/*
 * A function object that calls StartActivity.launchMainAndFinish with the held activity.
 */
package app.home

import com.lorvatec.booster.free.StartActivity

class StartActivityAction internal constructor(private var startActivity: StartActivity) : Function0<Unit> {

    override fun invoke() {
        StartActivity.launchMainAndFinish(startActivity)
    }
}
