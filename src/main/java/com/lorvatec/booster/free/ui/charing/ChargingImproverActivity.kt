/*
 * Shows a centered, untitled charging reminder window that closes itself when the charger is
 * unplugged. onCreate registers PowerDisconnectReceiver for ACTION_POWER_DISCONNECTED, and
 * onDestroy unregisters it, so the two calls must stay paired. The window is sized to almost the
 * full screen width, its two controls are wired to ChargingImproverClickListener, and a page-view
 * event is logged.
 */
package com.lorvatec.booster.free.ui.charing

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.KeyEvent
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import app.experiment.EventTracker
import app.lifecycle.AppContext
import com.booster.free.R
import unnamed.ChargingImproverClickListener

class ChargingImproverActivity : Activity(){
    val receiver = PowerDisconnectReceiver()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.activity_charging_improver)
        val intentFilter = IntentFilter()
        intentFilter.addAction(Intent.ACTION_POWER_DISCONNECTED)
        registerReceiver(receiver, intentFilter)
        val windowParams = window.attributes
        windowParams.gravity = Gravity.CENTER
        // This is the screen width minus 9 dp on each side, rounded to pixels. At density 3.0 and
        // 1080 px wide, 18*3+0.5=54.5 truncates to 54, giving 1026 px.
        windowParams.width =
            AppContext.getInstance().mContext.resources.displayMetrics.widthPixels - (9 * 2 * AppContext.getInstance().mContext.resources.displayMetrics.density + 0.5f).toInt()
        window.setLayout(windowParams.width, WindowManager.LayoutParams.WRAP_CONTENT)
        window.attributes = windowParams
        // Touches outside this window pass to the windows behind it instead of being held by the
        // activity.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
        // The improve button gets code 0 and the close icon gets code 1. Both listeners receive
        // this activity.
        findViewById<Button>(R.id.charging_improver_improver).setOnClickListener(ChargingImproverClickListener(0, this))
        findViewById<ImageView>(R.id.iv_close).setOnClickListener(ChargingImproverClickListener(1, this))
        EventTracker.getInstance().logEvent("reminder_charging_pv")
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(receiver)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key-down returns false without calling super, so Activity's default back
        // handling never sees it.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            false
        } else super.onKeyDown(keyCode, event)
    }

    inner class PowerDisconnectReceiver :
        BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            finish()
        }
    }

}
