/*
 * Click listener that only dismisses the dialog, whichever button was pressed.
 */
package app.permission

import android.content.DialogInterface

object DialogDismissListener : DialogInterface.OnClickListener {
	override fun onClick(dialog: DialogInterface, which: Int) {
		dialog.dismiss()
	}

}
