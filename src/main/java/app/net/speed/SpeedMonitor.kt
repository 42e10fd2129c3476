package app.net.speed

import android.net.TrafficStats
import android.os.SystemClock
import app.junk.SizeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Only reachable through getInstance.
 */
class SpeedMonitor private constructor() {

    var lastRxBytes = TrafficStats.getTotalRxBytes()
    var lastTxBytes = TrafficStats.getTotalTxBytes()
    var lastRxTime = System.currentTimeMillis()
    var lastTxTime = System.currentTimeMillis()
    val listeners = mutableListOf<SpeedListener>()

    var running = false
    var intervalMs = 5000L

    /**
     * Written by the sampling loop and read from other threads.
     */
    @Volatile
    var rxSpeedText = "0 B/s"

    @Volatile
    var txSpeedText = "0 B/s"

    // 字节值形式的速度
    var rxSpeedBytes: Long = 0L
    var txSpeedBytes: Long = 0L

    interface SpeedListener {
        fun onTextChanged(rx: String, tx: String)
        fun onBytesChanged(rxBytes: Long, txBytes: Long) {}
    }

    val minIntervalMs = 1000L   // 最小1秒
    val maxIntervalMs = 5000L   // 最大5秒

    fun addListener(callback: SpeedListener) {
        synchronized(listeners) {
            listeners.add(callback)
        }
        // A registered listener starts the sampler when it is not running.
        if (!running) {
            running = true
            @Suppress("OPT_IN_USAGE")
            GlobalScope.launch(Dispatchers.IO) { NetAnalysisTask(this@SpeedMonitor).start(); running = false }
        }
    }

    fun removeListener(callback: SpeedListener) {
        synchronized(listeners) {
            listeners.remove(callback)
        }
    }


    // The last sample (time, bytes) of each per-app counter, keyed by direction and uid.
    private val lastSamples = HashMap<String, Pair<Long, Long>>()

    private fun formatSpeed(key: String, speedSupplier: () -> Long): String {
        val ts1 = SystemClock.elapsedRealtime()
        val bytes1 = speedSupplier()
        val (ts0, bytes0) = synchronized(lastSamples) { lastSamples.put(key, ts1 to bytes1) } ?: (ts1 to bytes1)
        // Bytes per second from this sample and the previous one: 2,000 bytes over 500 ms gives
        // 4,000. Zero on the first sample or when no millisecond passed, avoiding division by zero.
        val bytes = if (ts1 > ts0) (bytes1 - bytes0) * 1000 / (ts1 - ts0) else 0L
        // The unit is cut to its first letter, then "/s" is added.
        return SizeFormatter.formatWithUnit(bytes, 1).let { "${it.number} ${it.unit.substring(0, 1)}/s" }
    }

    // 测试UID发送速度（毫秒级采样，增加单位）
    fun uidTxSpeed(uid: Int): String {
        // UNSUPPORTED becomes 0 so it never enters the rate maths; each sample reads the counter anew.
        return formatSpeed("tx$uid") { TrafficStats.getUidTxBytes(uid).let { if (it == TrafficStats.UNSUPPORTED.toLong()) 0L else it } }
    }

    // 测试UID接收速度（毫秒级采样，增加单位）
    fun uidRxSpeed(uid: Int): String {
        return formatSpeed("rx$uid") { TrafficStats.getUidRxBytes(uid).let { if (it == TrafficStats.UNSUPPORTED.toLong()) 0L else it } }
    }

    companion object {
        private var INSTANCE: SpeedMonitor? = null


        fun getInstance(): SpeedMonitor =
            INSTANCE ?: synchronized(this) { INSTANCE ?: SpeedMonitor().also { INSTANCE = it } }

        // 提供外部调用的方法，通知所有监听器
        fun notifyListeners(monitor: SpeedMonitor) {
            monitor.notifyListeners()
        }
    }

    /**
     * Listeners run under the list lock. They must not add or remove listeners from inside a
     * callback, because the list is being iterated.
     */
    private fun notifyListeners() {
        synchronized(listeners) {
            listeners.forEach {
                it.onTextChanged(rxSpeedText, txSpeedText)
                // 同时通知字节值
                it.onBytesChanged(rxSpeedBytes, txSpeedBytes)
            }
        }
    }
}
