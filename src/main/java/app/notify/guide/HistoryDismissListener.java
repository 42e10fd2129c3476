/*
 * Dialog button listener that closes the read-confirmation dialog of a HistoryActivity without
 * marking anything as read.
 */
package app.notify.guide;

import android.content.DialogInterface;

import com.lorvatec.libs.notify.ui.main.HistoryActivity;

public class HistoryDismissListener implements DialogInterface.OnClickListener {

    // field *********************************************************************

    public final HistoryActivity activity;

    // constructor ***************************************************************

    public HistoryDismissListener(HistoryActivity activity) {
        this.activity = activity;
    }

    // implements DialogInterface.OnClickListener ********************************

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // Only readDialog is dismissed; HistoryCancelListener handles deleteDialog, so each
        // listener must sit on its own dialog.
        activity.readDialog.dismiss();
    }

}
