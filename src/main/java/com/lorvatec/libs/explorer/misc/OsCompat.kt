/*
 * Exposes lseek and SEEK_SET to Java callers as static members; seek returns the new offset and
 * throws ErrnoException on failure.
 */
package com.lorvatec.libs.explorer.misc

import android.system.Os
import android.system.OsConstants
import java.io.FileDescriptor

/** File descriptor calls of android.system.Os. */
object OsCompat {
    @JvmField
    val SEEK_SET: Int = OsConstants.SEEK_SET

    @JvmStatic
    fun seek(fd: FileDescriptor, offset: Long, whence: Int): Long = Os.lseek(fd, offset, whence)
}
