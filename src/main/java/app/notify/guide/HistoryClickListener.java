/*
 * Click listener bound to a HistoryActivity; its onClick body is empty, so a click on any view it
 * is set on leaves the activity, its adapter and its dialogs unchanged.
 */
package app.notify.guide;

import android.view.View;

import com.lorvatec.libs.notify.ui.main.HistoryActivity;

public class HistoryClickListener implements View.OnClickListener {

    // field *********************************************************************

    public final HistoryActivity activity;

    // constructor ***************************************************************

    public HistoryClickListener(HistoryActivity activity) {
        this.activity = activity;
    }

    // implements View.OnClickListener *******************************************

    @Override
    public void onClick(View v) {
    }

}
