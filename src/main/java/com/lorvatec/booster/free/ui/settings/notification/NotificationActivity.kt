/*
 * A screen of seven switches, each paired with a FeatureSwitch value in a map. Each switch starts
 * from its feature's isEnabled, and later toggles are handled by a ToggleListener built from that
 * switch's map entry.
 */
package com.lorvatec.booster.free.ui.settings.notification

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.SwitchCompat

import app.experiment.FunctionUsage
import app.ui.loading.BaseLoadingActivity
import app.feature.FeatureSwitch
import app.settings.toggle.ToggleListener

import com.booster.free.R

class NotificationActivity : BaseLoadingActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting_notification)
        FunctionUsage.Utils.setTransparentStatusBar(this)
        FunctionUsage.Utils.setLightStatusBar(this, false)
        FunctionUsage.Utils.applyStatusBarPadding(findViewById(R.id.cl_title))

        val map = mapOf(
            findViewById<SwitchCompat>(R.id.sw_install) to FeatureSwitch.APP_INSTALL,
            findViewById<SwitchCompat>(R.id.sw_uninstall) to FeatureSwitch.APP_UNINSTALL,
            findViewById<SwitchCompat>(R.id.sw_charging) to FeatureSwitch.CHARGING,
            findViewById<SwitchCompat>(R.id.sw_battery_error) to FeatureSwitch.BATTERY_ERROR,
            findViewById<SwitchCompat>(R.id.sw_cpu) to FeatureSwitch.CPU,
            findViewById<SwitchCompat>(R.id.sw_junk) to FeatureSwitch.JUNK,
            findViewById<SwitchCompat>(R.id.sw_boost) to FeatureSwitch.BOOST,
        )

        // isChecked is set before the listener is attached, so the initial sync triggers no
        // toggle. Each listener receives the whole entry, giving it both the switch and its
        // FeatureSwitch.
        for (entry in map.entries) {
            entry.key.isChecked = entry.value.isEnabled
            entry.key.setOnCheckedChangeListener(ToggleListener(entry))
        }
    }

    /**
     * The view is nullable, so this can also be called without a view.
     */
    fun toBack(view: View?) {
        finish()
    }
}
