/*
 * Saves a switch's checked state as a boolean preference under the key of the FeatureSwitch held
 * as the entry's value.
 */
package app.settings.toggle

import android.widget.CompoundButton
import app.feature.FeatureSwitch
import app.prefs.PrefsProvider

internal class ToggleListener(private val entry: Map.Entry<*, *>) :
	CompoundButton.OnCheckedChangeListener {
	override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
		if (isChecked) {
			// The entry's value must be a FeatureSwitch, or the cast throws.
			PrefsProvider.getPreferences().edit()
				.putBoolean((entry.value as FeatureSwitch).prefKey, true)
				.apply()
		} else {
			PrefsProvider.getPreferences().edit()
				.putBoolean((entry.value as FeatureSwitch).prefKey, false)
				.apply()
		}
	}

}
