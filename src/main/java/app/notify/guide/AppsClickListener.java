/*
 * Click listener tied to an AppsActivity; its onClick body is empty, so a click on any view it is
 * set on leaves the activity, its adapter and its dialogs unchanged.
 */
package app.notify.guide;

import android.view.View;

import com.lorvatec.libs.notify.ui.main.AppsActivity;

public class AppsClickListener implements View.OnClickListener {

    // field *********************************************************************

    public final AppsActivity activity;

    // constructor ***************************************************************

    public AppsClickListener(AppsActivity activity) {
        this.activity = activity;
    }

    // implements View.OnClickListener *******************************************

    @Override
    public void onClick(View v) {
    }

}
