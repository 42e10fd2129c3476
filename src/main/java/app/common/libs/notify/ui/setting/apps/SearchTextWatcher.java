/*
 * Acts only after each edit, handing the field's whole current text to the activity's static
 * filterApps; the two earlier callbacks are left empty.
 */
package app.common.libs.notify.ui.setting.apps;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorvatec.libs.notify.ui.setting.apps.AppsSettingActivity;

/**
 * Filters the app list by the typed label text.
 */
public class SearchTextWatcher implements TextWatcher {
    public final AppsSettingActivity activity;

    public SearchTextWatcher(AppsSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Clearing the field also lands here, passing an empty string.
        AppsSettingActivity.filterApps(activity, s.toString());
    }
}
