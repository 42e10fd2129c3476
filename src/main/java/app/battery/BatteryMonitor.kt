/*
 * Keeps a battery temperature reading that is shifted by an offset, which a background handler
 * loop shrinks over time. Each MSG_CHECK_TEMPERATURE handled on the dedicated thread may cut
 * tempOffset by 5% and lower coolingLevel, but not below zero. While adjustments stays under 30,
 * it then reschedules itself a minute later. readTemperature subtracts the current tempOffset from
 * the raw battery value.
 */
package app.battery

import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import app.optimize.OptimizationTimes
import app.experiment.FunctionUsage
import java.text.DecimalFormat

object BatteryMonitor {
  private const val MSG_CHECK_TEMPERATURE = 1
  private val thread = HandlerThread("option-some").apply {
    start()
  }
  private val callback = object : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {
      when (msg.what) {
        MSG_CHECK_TEMPERATURE -> {
          // After 30 counted cooling steps, a message that arrives does nothing and schedules no
          // further check.
          if (adjustments < 30) {
            val latest = OptimizationTimes.lastCpuOptimization
            val doCool = latest.isExpired(0L)
            if (doCool) {
              // Truncates toward zero, so 20 becomes 19 and 1 becomes 0.
              tempOffset = (tempOffset * 0.95f).toInt()
              adjustments++
              if (coolingLevel > 0) {
                coolingLevel -= 1
              }
            }
            // Removing first leaves only one pending check, even if another send had already
            // queued one.
            handler.removeMessages(MSG_CHECK_TEMPERATURE)
            handler.sendEmptyMessageDelayed(MSG_CHECK_TEMPERATURE, 60000L)
          }
        }
      }
      return true
    }
  }
  val handler: Handler = Handler(thread.looper, callback)
  var tempOffset: Int = 0
  var coolingLevel: Int = 0
  var adjustments = 0

  class Temperature(var celsius: Double) {
    fun format(): String {
      // Zero, including the fallback from readTemperature, shows the placeholder instead of a
      // number.
      if (celsius <= 0) {
        return "--\u2103"
      }
      return DecimalFormat("#0.0").format(celsius) + "\u2103"
    }
  }

  fun readTemperature(): Temperature {
    val ctx = FunctionUsage.Utils.appContext!!
    val status = BatteryUtils.getBatteryStatus(ctx)
    val temp = status?.temperature ?: 0
    if (temp <= 0) {
      return Temperature(0.0)
    }
    // Divides by ten after the offset, so raw 350 with offset 20 gives 33.0.
    return Temperature((temp - tempOffset) / 10.0)
  }
}
