/*
 * Failure listener that shows a short update-failure toast with the updater's stored context,
 * whatever the exception.
 */
package app.feature

import android.widget.Toast
import com.booster.free.R

class UpdateFailureListener(val updater: AppUpdater) : com.google.android.gms.tasks.OnFailureListener {
    override fun onFailure(e: java.lang.Exception) {
        val context = updater.context
        Toast.makeText(
                context,
                context.getString(R.string.tip_update_failure),
                Toast.LENGTH_SHORT
        ).show()
    }
}
