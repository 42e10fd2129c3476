/*
 * Records when an optimization last ran, keeps that time in preferences, and reports whether a
 * given interval has passed since then.
 */
package app.optimize

import com.lorvatec.booster.free.MainApp

internal class OptimizationTimestamp(@JvmField val key: String) {
	val intervalMs: Long = 3 * 60 * 1000L
	/**
	 * A missing key reads as 0, so isExpired answers true before the first markNow.
	 */
	var lastTime: Long = MainApp.getPreferences().getLong(key, 0)

	fun isExpired(interval: Long = intervalMs): Boolean {
		return System.currentTimeMillis() - lastTime > interval
	}

	fun markNow(): Long {
		lastTime = System.currentTimeMillis()
		MainApp.getPreferences().edit().putLong(key, lastTime).apply()
		return lastTime
	}

}
