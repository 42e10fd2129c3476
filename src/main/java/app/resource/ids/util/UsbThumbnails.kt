/*
 * Decodes a scaled bitmap in two passes over the same content URI: first the bounds only, then the
 * pixels with a sample size taken from those bounds.
 */
package app.resource.ids.util

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

/** Thumbnails for documents of the USB storage provider, decoded from the document's own stream. */
object UsbThumbnails {
    @JvmStatic
    fun loadThumbnail(resolver: ContentResolver, uri: Uri, width: Int, height: Int): Bitmap? {
        val opts = BitmapFactory.Options()
        opts.inJustDecodeBounds = true
        resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, opts) }
        // A stream that could not be opened or decoded leaves no positive bounds, so null is
        // returned.
        if (opts.outWidth <= 0 || opts.outHeight <= 0) {
            return null
        }
        opts.inJustDecodeBounds = false
        // The sample size is the smaller integer axis ratio, at least 1. A 4000x3000 image for
        // 200x200 gives min(20, 15) = 15, and a target size of 0 is treated as 1.
        opts.inSampleSize = maxOf(1, minOf(opts.outWidth / maxOf(width, 1), opts.outHeight / maxOf(height, 1)))
        return resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, opts) }
    }
}
