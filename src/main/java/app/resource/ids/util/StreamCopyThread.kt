/*
 * Runs a blocking copy on its own named thread. An IOException during the copy is only printed.
 * The finally block closes both streams whatever the outcome and swallows close failures, so the
 * second close still runs.
 */
package app.resource.ids.util

import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

/** Copies the input to the output on its own thread, then closes both. */
class StreamCopyThread(private val input: InputStream, private val output: OutputStream) : Thread("StreamCopyThread") {
    override fun run() {
        try {
            input.copyTo(output)
            output.flush()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try { input.close() } catch (ignored: IOException) {}
            try { output.close() } catch (ignored: IOException) {}
        }
    }
}
