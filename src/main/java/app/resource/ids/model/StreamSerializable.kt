/*
 * Defines three hooks for stream-based persistence: write to a DataOutputStream and read from a
 * DataInputStream, both allowed to throw IOException, and a reset that takes no stream.
 */
package app.resource.ids.model

import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException

/** An object that writes itself to a data stream and reads itself back (FunctionUsage.Utils parcel helpers). */
interface StreamSerializable {
    fun reset()

    @Throws(IOException::class)
    fun read(stream: DataInputStream)

    @Throws(IOException::class)
    fun write(stream: DataOutputStream)
}
