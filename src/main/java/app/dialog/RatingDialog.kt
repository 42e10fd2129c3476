/*
 * Each handler reads the listener property at the moment it fires, so the listener can be set or
 * swapped at any time, and a null listener just receives nothing.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.booster.free.R

/**
 * Local rating prompt: "rate" opens the app's store page, "later" and "no" close it; every
 * answer, the back key, showing and closing are reported to the listener.
 */
class RatingDialog(private val activity: Activity) : Dialog(activity, R.style.AppTheme_Dialog) {
    interface Listener {
        fun onCancel()
        fun onOk()
        fun onLater()
        fun onBack()
        fun onDismiss()
        fun onShow()
    }

    var listener: Listener? = null
    var routeName: String? = null
    var route: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_rating)
        findViewById<View>(R.id.rating_ok).setOnClickListener {
            // On rate the order is onOk, then the store page, then dismiss, whose own report comes
            // last as onDismiss.
            listener?.onOk()
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName)))
            dismiss()
        }
        findViewById<View>(R.id.rating_later).setOnClickListener { listener?.onLater(); dismiss() }
        findViewById<View>(R.id.rating_cancel).setOnClickListener { listener?.onCancel(); dismiss() }
        setOnShowListener { listener?.onShow() }
        setOnDismissListener { listener?.onDismiss() }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Reported before the default handling, which closes the dialog when it is cancelable, so
        // onBack precedes onDismiss.
        listener?.onBack()
        super.onBackPressed()
    }
}
