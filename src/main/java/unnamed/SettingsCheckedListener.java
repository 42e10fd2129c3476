/*
 * Reacts to settings switches in SettingActivity. For both kinds the target must be that activity,
 * and other kinds throw NullPointerException.
 */
package unnamed;

import android.widget.CompoundButton;

import app.notify.core.NotifyController;

import com.lorvatec.booster.free.ui.settings.SettingActivity;
import com.lorvatec.libs.explorer.setting.ExplorerSettings;

/**
 * Kind 1 passes the switch state to ExplorerSettings. Kind 0 stores it under key_open_function,
 * then notifies SettingActivity.
 */
public final class SettingsCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object target;

    public SettingsCheckedListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch(this.kind) {
            case 1:
                // The switch state is passed straight through; no preference is written here.
                ExplorerSettings.onSwitchChecked((SettingActivity)this.target, isChecked);
                break;
            case 0:
                if(isChecked) {
                    // Both branches store the value of isChecked. apply updates memory at once and
                    // writes to disk later, so the flag is already readable when SettingActivity
                    // is notified.
                    NotifyController.ControllerHolder.instance.configPrefs.edit().putBoolean("key_open_function", true).apply();
                } else {
                    NotifyController.ControllerHolder.instance.configPrefs.edit().putBoolean("key_open_function", false).apply();
                }

                SettingActivity.onOpenFunctionChecked((SettingActivity)this.target, isChecked);
                break;
            default:
                throw null;
        }

    }
}
