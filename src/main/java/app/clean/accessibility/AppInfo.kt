/*
 * appName and appIcon hold the constructor's label and icon unchanged for the object's lifetime.
 */
package app.clean.accessibility

import android.graphics.drawable.Drawable

/** An installed app as the cleaner screens list it: package, name, icon and uid. */
class AppInfo(val packageName: String, label: String, icon: Drawable, val uid: Int) {
    val appName: String = label
    val appIcon: Drawable = icon
}
