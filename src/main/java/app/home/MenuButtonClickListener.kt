package app.home

import android.view.Gravity
import android.view.View
import com.lorvatec.booster.free.MainActivity

class MenuButtonClickListener internal constructor(private var mainActivity: MainActivity) :
    View.OnClickListener {
    /**
     * Called when a view has been clicked.
     *
     * @param view The view that was clicked.
     */
    override fun onClick(view: View) {
        // A null result for Gravity.START ends in IllegalArgumentException, so a layout without a
        // start drawer fails on click instead of being ignored.
        val dl = mainActivity.drawerLayout
        dl.openDrawer(Gravity.START, true)
    }
}
