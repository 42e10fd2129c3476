package app.tools

import app.permission.PermissionCallback

/**
 * Permission callback whose result hooks do nothing, so subclasses override only the ones they
 * need.
 */
open class ListCallbacks : PermissionCallback() {
    override fun onPermissionsResult(callback: Int, so: List<String>, gid: List<String>) {

    }

    override fun onPermissionsChecked(requestCode: Int, permissions: List<String>, all: Boolean) {

    }

}
