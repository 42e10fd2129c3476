/*
 * Shows a title-less reminder naming the removed package, taken from the key_remove_pkg extra,
 * with two action buttons handled by UninstallClickListener and told apart by index 0 and 1.
 */
package com.lorvatec.booster.free.ui.uninstall

import android.app.Activity
import android.os.Bundle
import android.view.Window
import android.widget.TextView
import com.booster.free.R
import unnamed.UninstallClickListener

/**
 * Popup after an app was removed: offers to clean its leftover files (the junk scan of that package).
 */
class AppUninstallActivity : Activity() {
    /**
     * Set only when the extra is present; reading it otherwise throws
     * UninitializedPropertyAccessException.
     */
    lateinit var uninstallPkgName: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView, or Android throws when the window feature is requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.activity_reminder_uninstall)
        intent.getStringExtra("key_remove_pkg")?.let { uninstallPkgName = it }
        findViewById<TextView>(R.id.tv_uninstall_reminder).text =
            getString(R.string.uninstall_reminder, intent.getStringExtra("key_remove_pkg") ?: "")
        findViewById<TextView>(R.id.tv_uninstall_left_action).setOnClickListener(UninstallClickListener(0, this))
        findViewById<TextView>(R.id.tv_uninstall_right_action).setOnClickListener(UninstallClickListener(1, this))
    }
}
