/*
 * A dialog-sized reminder shows an icon and tip for one of four categories read from the launching
 * intent's "category" extra, and logs a page-view event for it. onCreate sizes the window and then
 * calls showCategory. onNewIntent swaps in the new intent and calls showCategory again, so a
 * reused instance shows the newer category. toBack just closes the reminder. toRun logs a click,
 * points the same intent at StartActivity, hands it to NotificationHelper and finishes.
 */
package com.lorvatec.booster.free.ui.reminder

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import app.lifecycle.AppContext
import app.experiment.EventTracker
import app.notify2.NotificationHelper
import com.lorvatec.booster.free.StartActivity
import com.booster.free.R

class ReminderActivity : Activity() {
    /**
     * Assigned by showCategory, which runs from onCreate before any click can happen; toRun reads
     * it, so it holds the category of the latest intent.
     */
    lateinit var category: String
    fun showCategory() {
        // A missing extra becomes "", which makes the logged event "reminder__pv_acti".
        category = intent.getStringExtra("category") ?: ""
        if (TextUtils.isEmpty(category)) {
            category = ""
        }
        // The event name is lowercased, so "BOOST" logs "reminder_boost_pv_acti"; it is logged
        // even for a category that the when below sends to finish.
        EventTracker.getInstance()
            .logEvent("reminder_${category}_pv_acti".lowercase())
        // This reads the extra again and matches case-sensitively, so "boost" falls through to
        // else.
        when (intent.getStringExtra("category")) {
            "BOOST" -> {
                findViewById<ImageView>(R.id.img_uninstall_clean).setImageResource(R.drawable.ic_item_boost)
                findViewById<TextView>(R.id.tv_name).text =
                    getString(R.string.notify_dialog_boost_tip)
                return
            }
            "JUNK" -> {
                findViewById<ImageView>(R.id.img_uninstall_clean).setImageResource(R.drawable.ic_item_junk)
                findViewById<TextView>(R.id.tv_name).text =
                    getString(R.string.notify_dialog_junk_tip)
                return
            }
            "CPU" -> {
                findViewById<ImageView>(R.id.img_uninstall_clean).setImageResource(R.drawable.ic_item_cpu)
                findViewById<TextView>(R.id.tv_name).text =
                    getString(R.string.notify_dialog_cpu_tip)
                return
            }
            "BATTERY" -> {
                findViewById<ImageView>(R.id.img_uninstall_clean).setImageResource(R.drawable.ic_item_battery)
                findViewById<TextView>(R.id.tv_name).text =
                    getString(R.string.notify_dialog_battery_tip)
                return
            }
            // Unknown or missing category: nothing to show
            else -> finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.activity_reminder)
        val window = window
        val layoutParams = window.attributes
        layoutParams.gravity = Gravity.CENTER
        // Width is the screen width minus 18 dp rounded to pixels: at 1080 px and density 3.0, 18
        // × 3.0 + 0.5 = 54.5 truncates to 54, giving 1026 px.
        val dialogWidth = AppContext.getInstance().mContext.resources.displayMetrics.widthPixels -
            ((AppContext.getInstance().mContext.resources.displayMetrics.density * 18.0f) + 0.5f).toInt()
        layoutParams.width = dialogWidth
        this.window.setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT)
        // Writing the attributes back applies the centre gravity set above along with the width.
        this.window.setAttributes(layoutParams)
        // Let touches outside the dialog reach the windows behind it
        this.window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        )
        // The views only exist after setContentView, so showCategory must come last.
        showCategory()
    }

    // The back key is ignored; the reminder closes through its own buttons
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            false
        } else super.onKeyDown(keyCode, event)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Without setIntent, showCategory and toRun would keep reading the first launch intent's
        // extras.
        setIntent(intent)
        showCategory()
    }

    /**
     * The View argument is unused; closing here logs no click event.
     */
    fun toBack(view: View) {
        finish()
    }

    fun toRun(view: View) {
        EventTracker.getInstance()
            .logEvent("reminder_${category}_click_acti".lowercase())
        // setClass changes this activity's own intent, so its extras, including "category", are
        // passed on with StartActivity as the target; addFlags(0) adds no flags.
        NotificationHelper.handleNotificationIntent(
            this,
            intent.setClass(this, StartActivity::class.java).addFlags(0)
        );
        finish()
    }
}
