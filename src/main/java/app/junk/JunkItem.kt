/*
 * One listed junk entry; type holds JunkFinder's category code, and selected starts true.
 */
package app.junk

import android.graphics.drawable.Drawable

class JunkItem(
  val type: Int,
  @JvmField val name: String?,
  val icon: Drawable?,
  @JvmField val size: Long,
  @JvmField val path: String?,
  var selected: Boolean = true
)
