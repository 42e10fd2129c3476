/*
 * Adapts a Kotlin lambda to Runnable, invoking it on each run() call.
 */
package app.check

internal class FunctionRunnable(private val action: () -> Unit) : Runnable {
	override fun run() {
		action.invoke()
	}

}
