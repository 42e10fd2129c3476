/*
 * Toggles selection for every app in filteredApps. If all of them are checked they are all
 * unchecked, and otherwise all are checked, with notifyEnabled set to match. It then refreshes the
 * adapter and sends every package name to NotifyController in one call. For example, with three
 * apps of which one is unchecked, allSelected ends false and all three become checked.
 */
package app.notify.apps;

import android.view.View;

import app.notify.core.NotifyController;

import com.lorvatec.libs.notify.ui.setting.apps.AppsSettingActivity;

public class SelectAllClickListener implements View.OnClickListener {
    public final AppsSettingActivity activity;

    public SelectAllClickListener(AppsSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String[] pkgs = new String[activity.filteredApps.size()];
        // With an empty filtered list this stays true, so an empty array is sent with false.
        boolean allSelected = true;
        for (int i = 0; i < activity.filteredApps.size(); i++) {
            pkgs[i] = activity.filteredApps.get(i).packageName;
            if (!activity.filteredApps.get(i).checked) {
                allSelected = false;
            }
        }
        for (int i = 0; i < activity.filteredApps.size(); i++) {
            activity.filteredApps.get(i).checked = !allSelected;
            activity.filteredApps.get(i).notifyEnabled = !allSelected;
        }
        activity.adapter.notifyDataSetChanged();
        NotifyController.ControllerHolder.instance.setPkgsSelected(pkgs, !allSelected);
    }
}
