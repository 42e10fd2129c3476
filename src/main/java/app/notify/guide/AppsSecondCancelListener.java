/*
 * Dialog button listener that closes the delete-confirmation dialog of an AppsActivity, leaving
 * its selection and stored data untouched.
 */
package app.notify.guide;

import android.content.DialogInterface;

import com.lorvatec.libs.notify.ui.main.AppsActivity;

public class AppsSecondCancelListener implements DialogInterface.OnClickListener {

    // field *********************************************************************

    public final AppsActivity activity;

    // constructor ***************************************************************

    public AppsSecondCancelListener(AppsActivity activity) {
        this.activity = activity;
    }

    // implements DialogInterface.OnClickListener ********************************

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // Targets deleteDialog, whereas AppsCancelListener targets readDialog; swapping the two
        // would leave the intended dialog open.
        activity.deleteDialog.dismiss();
    }

}
