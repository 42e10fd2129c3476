/*
 * One shared instance; attaching it makes a view clickable with no effect.
 */
package app.boost.applist

import android.view.View

/** Click listener that does nothing: the result row itself takes no action. */
object NoOpClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
    }
}
