/*
 * Dialog button listener that closes the read-confirmation dialog held by an AppsActivity without
 * starting any task or changing the selection.
 */
package app.notify.guide;

import android.content.DialogInterface;

import com.lorvatec.libs.notify.ui.main.AppsActivity;

public class AppsCancelListener implements DialogInterface.OnClickListener {

    // field *********************************************************************

    public final AppsActivity activity;

    // constructor ***************************************************************

    public AppsCancelListener(AppsActivity activity) {
        this.activity = activity;
    }

    // implements DialogInterface.OnClickListener ********************************

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // Only readDialog is dismissed here; the delete dialog is closed by
        // AppsSecondCancelListener instead, so this listener belongs on the read dialog.
        activity.readDialog.dismiss();
    }

}
