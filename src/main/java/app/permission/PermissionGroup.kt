package app.permission

import c.j.a.a.b
import com.lorvatec.booster.free.ui.permission.AppPermission

class PermissionGroup(
	val type: Int, val titleRes: Int,
	val iconRes: Int
) : b {
	val permissions: MutableList<AppPermission> = ArrayList()
	var selected: Boolean = true

	override fun a(): Boolean {
		return permissions.isNotEmpty()
	}

	override fun a(index: Int): Any {
		return permissions[index]
	}

	override fun b(): Int {
		return permissions.size
	}
}
