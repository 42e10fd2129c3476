package app.check

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.provider.Settings

internal object CheckRegistry {
	// The system's ask-to-whitelist dialog for this app first, else the optimisation list.
	@JvmField
	val checks: List<Check> = listOf(
		SettingsPageCheck(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, true),
		SettingsPageCheck(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, false),
	)

	internal interface Check {
		fun tryOpen(activity: Activity): Boolean
	}

	/** Opens a settings page; answers false when the device has none for [action]. */
	internal class SettingsPageCheck(private val action: String, private val forPackage: Boolean) : Check {
		override fun tryOpen(activity: Activity): Boolean {
			val intent = Intent(action)
			if (forPackage) intent.data = Uri.parse("package:" + activity.packageName)
			return try {
				activity.startActivity(intent)
				true
			} catch (e: ActivityNotFoundException) {
				false
			}
		}
	}
}
