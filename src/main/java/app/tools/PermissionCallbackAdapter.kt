/*
 * Implements both PermissionCallback result hooks as empty bodies and keeps the interface's empty
 * onComplete default.
 */
package app.tools

import com.app.common.permission.PermissionCallback

/**
 * Permission callback whose result hooks do nothing, so subclasses override only the ones they
 * need.
 */
open class PermissionCallbackAdapter : PermissionCallback {
    override fun onDenied(requestCode: Int, denied: List<String>, permanentlyDenied: List<String>) {

    }

    override fun onGranted(requestCode: Int, permissions: List<String>, all: Boolean) {

    }

}
