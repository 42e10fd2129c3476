package app.home

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import app.experiment.FunctionUsage
import com.lorvatec.booster.free.MainActivity

class MainDrawerListener internal constructor(private var activity: MainActivity) : DrawerLayout.DrawerListener {

    /**
     * Called when a drawer's position changes.
     * @param drawerView The child view that was moved
     * @param slideOffset The new offset of this drawer within its range, from 0-1
     */
    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {

    }

    override fun onDrawerClosed(drawerView: View) {

    }

    /**
     * Records the menu usage and hides the guide animation.
     */
    override fun onDrawerOpened(drawerView: View) {
        // Usage is recorded only while today's count is still zero, so repeated opens on one day
        // add nothing.
        if (FunctionUsage.MENU.getTodayCount() == 0L) {
            FunctionUsage.MENU.recordUsage()
        }

        // The safe call makes later calls harmless once the reference has been cleared below.
        activity.guideAnimationView?.visibility = View.GONE
        activity.guideAnimationView = null
    }

    /**
     * Called when the drawer motion state changes. The new state will
     * be one of [.STATE_IDLE], [.STATE_DRAGGING] or [.STATE_SETTLING].
     *
     * @param newState The new drawer motion state
     */
    override fun onDrawerStateChanged(newState: Int) {

    }
}
