/*
 * One process-wide mutable flag, exposed to Java as a plain static field.
 */
package app.base.state

/**
 * Process state. keepMonitoring keeps the speed sampler running when a single listener is left
 * (the tools notification shows the speed).
 */
object AppState {
    @JvmField
    var keepMonitoring = true
}
