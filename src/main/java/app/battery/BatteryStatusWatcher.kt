/*
 * Forwards system battery and power broadcasts to one optional listener. Building a watcher
 * registers its receiver on the application context at once. Broadcasts can therefore arrive
 * before listener is assigned, and any that come while it is null are dropped.
 */
package app.battery

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.experiment.FunctionUsage

class BatteryStatusWatcher {
  /**
   * Construction throws if the application context has not been set.
   */
  private val context = FunctionUsage.Utils.appContext!!
  private val receiver = ActionReceiver()
  var listener: Listener? = null

  init {
    val filter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
    filter.addAction(Intent.ACTION_BATTERY_LOW)
    filter.addAction(Intent.ACTION_BATTERY_OKAY)
    filter.addAction(Intent.ACTION_POWER_CONNECTED)
    filter.addAction(Intent.ACTION_POWER_DISCONNECTED)
    context.registerReceiver(receiver, filter)
  }

  interface Listener {
    fun onBatteryOkay()
    fun onPowerDisconnected()
    fun onPowerConnected()
    fun onBatteryLow()
    fun onBatteryChanged()
  }

  /**
   * The empty bodies let a subclass override only the events it needs.
   */
  open class NoOpListener : Listener {
    override fun onBatteryOkay() {}
    override fun onPowerDisconnected() {}
    override fun onBatteryLow() {}
    override fun onBatteryChanged() {}
    override fun onPowerConnected() {}
  }

  /**
   * Being inner, it reads the watcher's current listener on each delivery. Null intents, null
   * actions and actions outside the filter are ignored.
   */
  inner class ActionReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
      intent?.action?.let {
        when (it) {
          Intent.ACTION_BATTERY_CHANGED -> listener?.onBatteryChanged()
          Intent.ACTION_BATTERY_LOW -> listener?.onBatteryLow()
          Intent.ACTION_BATTERY_OKAY -> listener?.onBatteryOkay()
          Intent.ACTION_POWER_CONNECTED -> listener?.onPowerConnected()
          Intent.ACTION_POWER_DISCONNECTED -> listener?.onPowerDisconnected()
        }
      }
    }
  }
}
