/*
 * Holds the identity and display fields of one document from a documents provider and moves them
 * through data streams. write puts a version int followed by five nullable strings, and read
 * expects exactly that order back, so the two field lists must change together. fromCursor and
 * refresh fill the fields from a provider row; refresh queries the provider again by authority and
 * document id.
 */
package com.lorvatec.libs.explorer.model

import android.database.Cursor
import android.provider.DocumentsContract
import android.provider.DocumentsContract.Document
import app.experiment.FunctionUsage
import app.resource.ids.model.StreamSerializable
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException
import java.net.ProtocolException

/** A document of a documents provider, from one row of its cursor; kept across a data stream. */
class DocumentInfo : StreamSerializable {
    var authority: String? = null
    var documentId: String? = null
    var mimeType: String? = null
    var displayName: String? = null
    var path: String? = null

    override fun reset() {
        authority = null
        documentId = null
        mimeType = null
        displayName = null
        path = null
    }

    @Throws(IOException::class)
    override fun read(stream: DataInputStream) {
        val version = stream.readInt()
        // A stream written with any other version is rejected with ProtocolException before any
        // field is touched, so the object keeps its current values.
        if (version != VERSION) throw ProtocolException("Unknown version $version")
        authority = FunctionUsage.Utils.readNullableString(stream)
        documentId = FunctionUsage.Utils.readNullableString(stream)
        mimeType = FunctionUsage.Utils.readNullableString(stream)
        displayName = FunctionUsage.Utils.readNullableString(stream)
        path = FunctionUsage.Utils.readNullableString(stream)
    }

    @Throws(IOException::class)
    override fun write(stream: DataOutputStream) {
        stream.writeInt(VERSION)
        FunctionUsage.Utils.writeNullableString(stream, authority)
        FunctionUsage.Utils.writeNullableString(stream, documentId)
        FunctionUsage.Utils.writeNullableString(stream, mimeType)
        FunctionUsage.Utils.writeNullableString(stream, displayName)
        FunctionUsage.Utils.writeNullableString(stream, path)
    }

    /** Reads the document's row again from its provider (known by authority and id). */
    fun refresh() {
        val context = FunctionUsage.Utils.appContext ?: return
        // If the app context, authority or document id is null, refresh ends quietly with the
        // fields unchanged.
        val uri = DocumentsContract.buildDocumentUri(authority ?: return, documentId ?: return)
        // use closes the cursor even if reading throws; a null cursor or an empty result leaves
        // the fields as they were.
        context.contentResolver.query(uri, null, null, null, null)?.use {
            if (it.moveToFirst()) updateFromCursor(it)
        }
    }

    private fun updateFromCursor(cursor: Cursor) {
        // Authority comes from the cursor's notification URI and keeps its old value when that URI
        // is absent. The other four fields are always overwritten and become null when their
        // column is missing.
        cursor.notificationUri?.authority?.let { authority = it }
        documentId = cursor.column(Document.COLUMN_DOCUMENT_ID)
        mimeType = cursor.column(Document.COLUMN_MIME_TYPE)
        displayName = cursor.column(Document.COLUMN_DISPLAY_NAME)
        path = cursor.column(COLUMN_PATH)
    }

    private fun Cursor.column(name: String): String? {
        // getColumnIndex gives -1 for an absent column, which maps to null instead of an
        // exception.
        val index = getColumnIndex(name)
        return if (index >= 0) getString(index) else null
    }

    companion object {
        private const val VERSION = 1
        private const val COLUMN_PATH = "path"

        @JvmStatic
        fun fromCursor(cursor: Cursor): DocumentInfo = DocumentInfo().apply { updateFromCursor(cursor) }
    }
}
