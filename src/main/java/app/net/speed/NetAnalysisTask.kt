/*
 * Samples the total received and sent bytes every intervalMs while the monitor is running. Each
 * change is turned into bytes per second and into text, and the new baseline is saved. Listeners
 * are then notified on the main thread before the next wait.
 */
package app.net.speed

import android.net.TrafficStats
import app.base.state.AppState
import app.junk.SizeFormatter
import com.lorvatec.booster.free.ui.view.RingView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class NetAnalysisTask(private val monitor: SpeedMonitor) {
    suspend fun start() {
        // The launching code clears running after start returns, so a later addListener can start
        // a new loop.
        while (monitor.running) {
            // 仅剩一个监听器且未设置标志时，等待一个间隔后结束
            if (!AppState.keepMonitoring && monitor.listeners.size == 1) {
                delay(monitor.intervalMs)
                break
            }
            // 计算接收和发送速度
            var deltaTime = System.currentTimeMillis() - monitor.lastRxTime
            // Zero elapsed ms becomes 1 to avoid division by zero. Otherwise, 3,000,000 bytes over
            // 1,500 ms gives 2,000,000 B/s.
            if (deltaTime == 0L) deltaTime = 1
            monitor.rxSpeedBytes =
                (TrafficStats.getTotalRxBytes() - monitor.lastRxBytes) * 1000 / deltaTime
            monitor.rxSpeedText = SizeFormatter.formatWithUnit(monitor.rxSpeedBytes, 1)
                .let { "${it.number}${RingView.formatUnit(it.unit)}" }
            deltaTime = System.currentTimeMillis() - monitor.lastTxTime
            if (deltaTime == 0L) deltaTime = 1
            monitor.txSpeedBytes =
                (TrafficStats.getTotalTxBytes() - monitor.lastTxBytes) * 1000 / deltaTime
            monitor.txSpeedText = SizeFormatter.formatWithUnit(monitor.txSpeedBytes, 1)
                .let { "${it.number}${RingView.formatUnit(it.unit)}" }

            monitor.lastRxBytes = TrafficStats.getTotalRxBytes()
            monitor.lastRxTime = System.currentTimeMillis()
            monitor.lastTxBytes = TrafficStats.getTotalTxBytes()
            monitor.lastTxTime = System.currentTimeMillis()
            // withContext waits for the listeners to finish before the next delay begins.
            withContext(Dispatchers.Main) {
                SpeedNotifyTask(monitor).run()
            }
            delay(monitor.intervalMs)
        }
    }

    private class SpeedNotifyTask(private val monitor: SpeedMonitor) {
        suspend fun run() {
            SpeedMonitor.notifyListeners(monitor)
        }
    }
}
