/*
 * Only the end callback acts: it sets the held view to GONE, so the view also stops taking layout
 * space; start and repeat are ignored.
 */
package app.boost.applist

import android.view.View
import android.view.animation.Animation

/** Hides the scanning view once its fade-out has run. */
class HideOnAnimationEndListener(private val view: View) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
        view.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }
}
