/*
 * Group row for an expandable permission list that holds the app permissions shown as its
 * children. It expands only when it has at least one child, and it starts selected.
 */
package app.permission

import com.hgdendi.expandablerecycleradapter.BaseExpandableRecyclerViewAdapter.BaseGroupBean
import com.lorvatec.booster.free.ui.permission.AppPermission

class PermissionGroup(
	val iconRes: Int, val titleRes: Int,
	val descRes: Int
) : BaseGroupBean<AppPermission> {
	val permissions: MutableList<AppPermission> = ArrayList()
	var selected: Boolean = true

	override fun isExpandable(): Boolean {
		return permissions.isNotEmpty()
	}

	override fun getChildAt(index: Int): AppPermission {
		return permissions[index]
	}

	override fun getChildCount(): Int {
		return permissions.size
	}
}
