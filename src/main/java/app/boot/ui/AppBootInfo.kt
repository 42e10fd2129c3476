/*
 * Holds one app's icon, label, package name and auto-start flag; getAppName throws until
 * setAppName has run.
 */
package app.boot.ui

import android.graphics.drawable.Drawable

class AppBootInfo {
    var icon: Drawable? = null
    private lateinit var appName: String
    var packageName: String? = null

    var enabled: Boolean = false

    fun getAppName(): String = appName

    fun setAppName(appName: String) {
        this.appName = appName
    }
}
