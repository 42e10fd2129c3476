/*
 * Measures and deletes files and directory trees. getPathSize chooses between the directory and
 * file routes. getDirSize recurses and adds getFileSize for each non-directory entry.
 * deleteRecursively removes children before their parent.
 */
package app.junk

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.nio.channels.FileChannel

object FileSizes {
  fun getPathSize(path: String): Long {
    val pathFile = File(path)
    var size: Long = 0
    try {
      size = if (pathFile.isDirectory) {
        getDirSize(pathFile)
      } else {
        getFileSize(pathFile)
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }
    return size
  }
  fun getFileSize(file: File): Long {
    var fin: FileInputStream? = null
    var fc: FileChannel? = null
    var size: Long = 0
    try {
      if (file.exists()) {
        fin = FileInputStream(file)
        fc = fin.channel
        // Takes the length from the open channel; a file that does not exist stays at 0.
        size = fc?.size() ?: fin.available().toLong()
      }
    } catch (e: FileNotFoundException) {
      e.printStackTrace()
    } catch (e: IOException) {
      e.printStackTrace()
    } catch (e: Exception) {
      e.printStackTrace()
    } finally {
      try {
        fc?.close()
      } catch (e: IOException) {
        e.printStackTrace()
      }
      try {
        fin?.close()
      } catch (e: IOException) {
        e.printStackTrace()
      }
    }
    return size
  }
  fun getDirSize(dir: File): Long {
    var size: Long = 0
    // An unlistable directory counts as 0 instead of failing the whole sum.
    val files = dir.listFiles() ?: return 0
    for (file in files) {
      if (file.isDirectory) {
        size += getDirSize(file)
      } else {
        size += getFileSize(file)
      }
    }
    return size
  }
  fun deleteRecursively(file: File?) {
    if (file == null) return
    // Children go first because a directory can only be deleted once it is empty; failed deletes
    // are not reported.
    if (file.isDirectory) {
      file.listFiles()?.forEach { child ->
        deleteRecursively(child)
      }
      file.delete()
    }
    else if (file.isFile && file.exists()) {
      file.delete()
    }
  }
}
