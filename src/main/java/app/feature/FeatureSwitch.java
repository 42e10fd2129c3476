/*
 * Maps each feature to an on/off flag kept in shared preferences, with a per-constant default used
 * when nothing is stored.
 */
package app.feature;

import app.common.ResourceUtils;
import app.prefs.PrefsProvider;

public enum FeatureSwitch {
    APP_INSTALL("APP_INSTALL", true), APP_UNINSTALL("APP_UNINSTALL", true),
    CHARGING("CHARGING", true), BATTERY_ERROR("BATTERY", true),
    CPU("CPU", true), BOOST("BOOST", true), JUNK("JUNK", true),
    ;

    public final String key;
    public final boolean enabledByDefault;

    FeatureSwitch(String key, boolean enabledByDefault) {
        this.key = key;
        this.enabledByDefault = enabledByDefault;
    }

    public final String getPrefKey() {
        return ResourceUtils.builder("key_config_").append(key).toString();
    }

    /**
     * Every constant defaults to true, so a switch with no stored value reads as enabled.
     */
    public boolean isEnabled() {
        return PrefsProvider.getPreferences().getBoolean(getPrefKey(), enabledByDefault);
    }
}
