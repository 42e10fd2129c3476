/*
 * Every view is looked up in the initializer right after the layout is set, so titleText, message
 * and the button binders work before the dialog is shown. Each button keeps the last text and
 * listener given to it.
 */
package app.core.base.widget.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import com.booster.free.R

/**
 * A title, a message and two buttons. A button without a listener just dismisses; a listener gets
 * (this, BUTTON_POSITIVE / BUTTON_NEGATIVE) and decides itself.
 */
class ConfirmDialog(context: Context) : Dialog(context) {

    private val titleView: TextView
    private val messageView: TextView
    private val okButton: TextView
    private val cancelButton: TextView

    var titleText: String = ""
        set(value) {
            field = value
            titleView.text = value
            // Any non-empty text shows the title; setting it back to empty hides it again.
            titleView.visibility = if (value.isEmpty()) View.GONE else View.VISIBLE
        }

    var message: String = ""
        set(value) {
            field = value
            messageView.text = value
        }

    init {
        setContentView(R.layout.dialog_confirm)
        titleView = findViewById(R.id.dialog_confirm_title)
        messageView = findViewById(R.id.dialog_confirm_message)
        okButton = findViewById(R.id.dialog_confirm_ok)
        cancelButton = findViewById(R.id.dialog_confirm_cancel)
        // The property's initial empty value never runs the setter, so the title must be hidden
        // here until text is assigned.
        titleView.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Removes the window's default background so only the layout's own drawing shows.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    fun setMessage(@StringRes resId: Int) {
        message = context.getString(resId)
    }

    fun setPositiveButton(@StringRes textRes: Int, listener: DialogInterface.OnClickListener?) {
        bind(okButton, textRes, listener, DialogInterface.BUTTON_POSITIVE)
    }

    fun setNegativeButton(@StringRes textRes: Int, listener: DialogInterface.OnClickListener?) {
        bind(cancelButton, textRes, listener, DialogInterface.BUTTON_NEGATIVE)
    }

    /**
     * Each call sets a new click handler on the button, replacing the previous one, so calling a
     * set*Button method again changes both text and behavior.
     */
    private fun bind(button: TextView, textRes: Int, listener: DialogInterface.OnClickListener?, which: Int) {
        button.setText(textRes)
        button.setOnClickListener {
            if (listener == null) dismiss() else listener.onClick(this, which)
        }
    }
}
