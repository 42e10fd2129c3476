package app.notify.guide;

import android.widget.CompoundButton;

import app.notify.list.NotifyListAdapter;

import com.lorvatec.libs.notify.ui.main.HistoryActivity;

public class HistorySwitchListener implements CompoundButton.OnCheckedChangeListener {

    // field *********************************************************************

    public final HistoryActivity activity;

    // constructor ***************************************************************

    public HistorySwitchListener(HistoryActivity activity) {
        this.activity = activity;
    }

    // implements CompoundButton.OnCheckedChangeListener *************************

    @Override
    public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        final NotifyListAdapter adapter = activity.adapter;
        // The adapter can still be null when the switch fires. The toggle is then ignored and
        // no row's selection is changed.
        if (adapter != null) {
            adapter.setAllSelected(isChecked);
        }

    }

}
