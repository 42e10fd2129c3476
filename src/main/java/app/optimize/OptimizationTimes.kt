/*
 * Holds one shared persisted timestamp per optimization kind, each stored under its own
 * preferences key and read once when this object initializes.
 */
package app.optimize

internal object OptimizationTimes {

	@JvmField
	val lastOptimization = OptimizationTimestamp("last_optimization_time")
	@JvmField
	val lastJunkOptimization = OptimizationTimestamp("last_junk_optimization_time")
	@JvmField
	val lastCpuOptimization = OptimizationTimestamp("last_cpu_optimization_time")
	@JvmField
	val lastBatteryOptimization = OptimizationTimestamp("last_battery_optimization_time")
}
