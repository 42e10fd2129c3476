/*
 * Wraps a Play app update manager built on the application context and registers an
 * InstallListener on it at construction, so a downloaded update gets installed.
 */
package app.feature

import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory

class AppUpdater(context: Context) {
    val context: Context
    val updateManager: AppUpdateManager

    init {
        this.context = context;
        updateManager = AppUpdateManagerFactory.create(context.applicationContext)
        updateManager.registerListener(InstallListener(this))
    }

    companion object {
        var instance: AppUpdater? = null;
    }


}
