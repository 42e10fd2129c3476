/*
 * On power connection, opens the charging improver screen in a new task. This happens only when
 * the charging feature is on, the screen controller is inactive, and the tracked activity is
 * neither the charging improver nor the uninstall screen.
 */
package app.notify

import android.content.Intent
import app.battery.BatteryStatusWatcher
import app.experiment.screen.ScreenController
import app.feature.FeatureSwitch
import app.lifecycle.ActivityTracker
import com.lorvatec.booster.free.ui.charing.ChargingImproverActivity
import com.lorvatec.booster.free.ui.uninstall.AppUninstallActivity

/**
 * 充電推薦
 */
class ChargingReminder(private val hub: NotificationHub) : BatteryStatusWatcher.NoOpListener() {
    override fun onPowerConnected() {
        val context = hub.context.context
        if (!FeatureSwitch.CHARGING.isEnabled) {
            return
        }
        val instance = ScreenController.instance
      if (!instance.isActive) {
        val activity = ActivityTracker.currentActivity?.get()
        if (activity != null) {
          // With no tracked activity the screen still opens; only these two activity types block
          // it.
          if (activity is ChargingImproverActivity || activity is AppUninstallActivity)
            return
        }
        val intent = Intent(context, ChargingImproverActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
      }
    }
}
