/*
 * Fills the permission checker screen's groups as the scanner reports permissions. Each reported
 * permission is added to the group that matches its type flag, and that group's row is refreshed.
 * Types with no matching group are dropped. A null permission instead deselects every group and
 * redraws the whole list.
 */
package app.permission

import com.lorvatec.booster.free.ui.permission.PermissionCheckerActivity
import kotlinx.coroutines.CoroutineScope

class PermissionLoadCoroutine(private val activity: PermissionCheckerActivity) {

	suspend fun loadData(lifecycleScope: CoroutineScope) {
		PermissionScanner.loadAllApksPermission { type, permission ->
			if (permission != null) {
				var group: PermissionGroup? = null
				val checkAdapter = activity.checkAdapter
				when (type) {
					PermissionScanner.FLAG_CALL -> group = checkAdapter.callGroup
					PermissionScanner.FLAG_SMS -> group = checkAdapter.smsGroup
					PermissionScanner.FLAG_CONTACTS -> group = checkAdapter.contactsGroup
					PermissionScanner.FLAG_LOCATION -> group = checkAdapter.locationGroup
					PermissionScanner.FLAG_CALENDAR -> group = checkAdapter.calendarGroup
					PermissionScanner.FLAG_MICROPHONE -> group = checkAdapter.microphoneGroup
				}
				if (group != null) {
					group.permissions.add(permission)
					// Refreshes one item starting at the group's adapter index, so only that
					// group's row redraws.
					activity.checkAdapter.notifyItemRangeChanged(
						activity.checkAdapter.getGroupIndex(group),
						1,
						1
					)
				}
			} else {
				// No permission given: clear every group's selection and redraw the whole list
				for (entityGroup in activity.checkAdapter.groups) {
					entityGroup.selected = false
				}
				activity.checkAdapter.notifyDataSetChanged()
			}
		}
	}
}
