/*
 * Click listener bound to a HistoryActivity that ignores every click; a view given this listener
 * still receives clicks, but onClick changes no state in the activity.
 */
package app.notify.guide;

import android.view.View;

import com.lorvatec.libs.notify.ui.main.HistoryActivity;

public class HistoryNoopClickListener implements View.OnClickListener {

    // field *********************************************************************

    public final HistoryActivity activity;

    // constructor ***************************************************************

    public HistoryNoopClickListener(HistoryActivity activity) {
        this.activity = activity;
    }

    // implements View.OnClickListener *******************************************

    @Override
    public void onClick(View v) {
        // do nothing
    }

}
