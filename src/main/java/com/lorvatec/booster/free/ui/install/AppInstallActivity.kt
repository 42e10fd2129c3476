/*
 * Shows a floating reminder dialog for one app's permissions, passed in as an AppPermission under
 * the "permission_data" extra. If the extra is missing the activity finishes at once. Otherwise
 * the window is centred, sized to the screen width minus 18 dp, and set not touch-modal. The text
 * reports how many warning permissions the app has. A handler closes the reminder after two
 * minutes unless it is finished earlier, and a page-view event is logged once setup succeeds.
 */
package com.lorvatec.booster.free.ui.install

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import app.experiment.EventTracker
import app.lifecycle.AppContext
import com.lorvatec.booster.free.ui.permission.AppPermission
import com.booster.free.R
import java.util.concurrent.TimeUnit
import unnamed.InstallReminderClickListener

/**
 * Floating reminder that shows how many warning permissions an app has.
 */
class AppInstallActivity : Activity() {
    /**
     * Null until onCreate reads it; onCreate returns early when the extra is absent, so the code
     * below can rely on it.
     */
    @JvmField var permission: AppPermission? = null

    /**
     * Handler() with no looper argument binds to the looper of the thread that constructs the
     * activity.
     */
    val autoFinishHandler = Handler()
    val autoFinishRunnable = Runnable { finish() }

    override fun finish() {
        super.finish()
        // Removing the runnable means an early finish, by a button or a missing extra, is not
        // followed by a second finish when the two-minute timer fires.
        autoFinishHandler.removeCallbacks(autoFinishRunnable)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 设置显示样式为悬浮框样式
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.activity_reminder_install)

        // 自动退出
        autoFinishHandler.postDelayed(autoFinishRunnable, TimeUnit.MINUTES.toMillis(2))

        // The timer is already posted when this check runs, but the finish() call below also
        // removes it.
        permission = intent.getParcelableExtra("permission_data")
        if (permission == null) {
            finish()
            return
        }

        val lp = window.attributes
        lp.gravity = Gravity.CENTER
        val screenWidth = AppContext.getInstance().mContext.resources.displayMetrics.widthPixels
        val density = AppContext.getInstance().mContext.resources.displayMetrics.density
        // Leaves 18 dp of total side margin, rounded to whole pixels. Example: a 1080 px screen at
        // density 3 gives 18*3+0.5 = 54.5, truncated to 54, so the width is 1026 px.
        lp.width = screenWidth - (18f * density + 0.5f).toInt()
        window.setLayout(lp.width, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.attributes = lp

        // Let touches outside the window reach the windows behind it
        val flag = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        window.setFlags(flag, flag)

        // The left action is built with index 0 and the right action with index 1; both also get
        // this activity.
        findViewById<TextView>(R.id.tv_install_left_action).setOnClickListener(InstallReminderClickListener(0, this))
        findViewById<TextView>(R.id.tv_install_right_action).setOnClickListener(InstallReminderClickListener(1, this))
        // Only the size of warningPermissions appears in the text; a map with 3 entries fills
        // install_reminder with "3".
        findViewById<TextView>(R.id.tv_install_reminder).setText(getString(R.string.install_reminder, permission?.warningPermissions?.size.toString()))
        // Logged only on a full setup; the early return above skips it.
        EventTracker.getInstance().logEvent("reminder_install_pv")
    }
}
