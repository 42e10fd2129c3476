/*
 * Holds the fields that identify a provider root and writes them to a data stream as a version int
 * followed by five nullable strings. read accepts only the same version and must keep the same
 * field order as write.
 */
package com.lorvatec.libs.explorer.model

import app.experiment.FunctionUsage
import app.resource.ids.model.StreamSerializable
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException
import java.net.ProtocolException

/** A root (storage volume) of a documents provider; kept across a data stream. */
class RootInfo : StreamSerializable {
    var authority: String? = null
    var rootId: String? = null
    var documentId: String? = null
    var title: String? = null
    var path: String? = null

    override fun reset() {
        authority = null
        rootId = null
        documentId = null
        title = null
        path = null
    }

    @Throws(IOException::class)
    override fun read(stream: DataInputStream) {
        val version = stream.readInt()
        // Any other version throws ProtocolException before a field is read, leaving the current
        // values in place.
        if (version != VERSION) throw ProtocolException("Unknown version $version")
        authority = FunctionUsage.Utils.readNullableString(stream)
        rootId = FunctionUsage.Utils.readNullableString(stream)
        documentId = FunctionUsage.Utils.readNullableString(stream)
        title = FunctionUsage.Utils.readNullableString(stream)
        path = FunctionUsage.Utils.readNullableString(stream)
    }

    @Throws(IOException::class)
    override fun write(stream: DataOutputStream) {
        // The version goes first so that read can reject a foreign stream before it parses any
        // string.
        stream.writeInt(VERSION)
        FunctionUsage.Utils.writeNullableString(stream, authority)
        FunctionUsage.Utils.writeNullableString(stream, rootId)
        FunctionUsage.Utils.writeNullableString(stream, documentId)
        FunctionUsage.Utils.writeNullableString(stream, title)
        FunctionUsage.Utils.writeNullableString(stream, path)
    }

    private companion object {
        const val VERSION = 1
    }
}
