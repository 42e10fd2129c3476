package app.check

import android.app.Activity

internal object CheckRegistry {
	@JvmField
	val checks: List<Check> = listOf()

	internal interface Check {
		fun isAvailable(activity: Activity): Boolean
	}
}
