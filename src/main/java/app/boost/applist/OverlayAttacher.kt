/*
 * Moves an existing view out of its parent into a full-screen, portrait, non-focusable overlay
 * window. The window is added through the WindowManager obtained from the application context.
 * addToWindow proceeds only when overlay and accessibility permissions are granted, the view is
 * non-null and attached is false. It returns true only when it actually added the view, and it
 * marks attached so that later calls return false. parentGroup keeps the view's former parent.
 */
package app.boost.applist

import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.experiment.FunctionUsage
import com.app.common.permission.PermissionUtils

/**
 * overlay view attach helper
 */
class OverlayAttacher(
    val targetView: View?
) {
    val windowManager: WindowManager
    private val context: Context
    private var parentGroup: ViewGroup? = null
    var attached = false

    /**
     * attach overlay view to window manager
     *
     * @return is attached
     */
    fun addToWindow(): Boolean {
        // Attaches only when overlay and accessibility access are both granted.
        if (!PermissionUtils.isOverlayGranted(context) || !PermissionUtils.isAccessibilityEnabled(context)
        ) {
            return false
        }
        if (targetView == null) {
            return false
        }
        if (attached) {
            return false
        }
        attached = true
        // The view must have a ViewGroup parent or the cast throws. It is removed first because
        // WindowManager.addView rejects a view that already has a parent.
        parentGroup = targetView.parent as ViewGroup
        parentGroup!!.removeView(targetView)
        val layoutParams = WindowManager.LayoutParams()
        // TYPE_APPLICATION_OVERLAY is required from API 26; older versions use TYPE_PHONE.
        layoutParams.type =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY else WindowManager.LayoutParams.TYPE_PHONE
        layoutParams.format = PixelFormat.RGBA_8888
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        layoutParams.flags =
            layoutParams.flags or (WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        layoutParams.gravity = Gravity.TOP + Gravity.CENTER_HORIZONTAL
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        windowManager.addView(targetView, layoutParams)
        return true
    }

    init {
        context =
            FunctionUsage.Utils.appContext!!
        // Uses the application context, not an activity, so no activity is held.
        windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    }
}
