package app.battery

import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import app.optimize.OptimizationTimes
import app.optimize.OptimizationTimestamp
import app.experiment.GlobalConfig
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
          // Re-arming stops after 30 adjustments; until then every pass queues the next check 60 s
          // later, whether or not it cooled.
          if (adjustments < 30) {
            val latest = OptimizationTimes.lastCpuOptimization
            val doCool = OptimizationTimestamp.tryMark(latest, 0L, 1)
            if (doCool) {
              tempOffset = (tempOffset * 0.95f).toInt()
              adjustments++
              if (coolingLevel > 0) {
                coolingLevel -= 1
              }
            }
            // Clearing pending checks first keeps at most one queued.
            handler.removeMessages(MSG_CHECK_TEMPERATURE)
            handler.sendEmptyMessageDelayed(MSG_CHECK_TEMPERATURE, 60000L)
          }
        }
      }
      return true
    }
  }
  private val handler: Handler = Handler(thread.looper, callback)
  private var tempOffset: Int = 0
  private var coolingLevel: Int = 0
  private var adjustments = 0

  class Temperature(var celsius: Double) {
    fun format2(): String {
      // Zero or below shows a placeholder instead of a number.
      if (celsius <= 0) {
        return "--\u2103"
      }
      return DecimalFormat("#0.0").format(celsius) + "\u2103"
    }
  }

  fun readTemperature(): Temperature {
    val ctx = GlobalConfig.getContext()
    val status = BatteryUtil.getBatteryInfo(ctx)
    val temp = status.temperature
    if (temp <= 0) {
      return Temperature(0.0)
    }
    // Offset is subtracted before dividing by ten: 325 with offset 0 gives 32.5.
    return Temperature((temp - tempOffset) / 10.0)
  }
}
