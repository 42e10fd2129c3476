package app.notify.guide;

import android.widget.CompoundButton;

import com.lorvatec.libs.notify.ui.main.AppsActivity;

public class AppsSwitchListener implements CompoundButton.OnCheckedChangeListener {

    // field *********************************************************************

    public final AppsActivity activity;

    // constructor ***************************************************************

    public AppsSwitchListener(AppsActivity activity) {
        this.activity = activity;
    }

    // implements CompoundButton.OnCheckedChangeListener *************************

    @Override
    public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        // Expects activity.adapter to be set before the switch fires. Checked selects every loaded
        // row, and unchecked clears them.
        activity.adapter.setAllSelected(isChecked);
    }

}
