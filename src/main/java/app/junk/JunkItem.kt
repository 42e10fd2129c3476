package app.junk

import android.graphics.drawable.Drawable

/**
 * Items start selected, so a new result is fully marked.
 */
class JunkItem(
  val type: Int,
  val name: String?,
  val icon: Drawable?,
  val size: Long,
  val path: String?,
  var selected: Boolean = true
)
