/*
 * Holds a process-wide flag and a fixed list of vendor settings activities, and picks the first
 * activity the package manager can resolve on this device. getAutoStartIntent tries them in list
 * order, so an earlier entry wins when a device resolves several. The returned intent carries
 * FLAG_ACTIVITY_NEW_TASK, so it can also be started from a context that is not an activity.
 */
package app.notify.util

import android.content.ComponentName
import android.content.Context
import android.content.Intent

/**
 * The ROMs' own auto-start manager pages, and whether MIUI's auto-start API failed once in this
 * process (BootAppsLoader then stops asking it).
 */
object AutoStartUtils {
    @JvmStatic
    var miuiApiFailed: Boolean = false

    private val autoStartPages = listOf(
        ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"),
        ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"),
        ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"),
        ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"),
        ComponentName("com.samsung.android.lool", "com.samsung.android.sm.ui.battery.BatteryActivity"),
    )

    /**
     * The first auto-start page this device can open, or null when it has none.
     */
    @JvmStatic
    fun getAutoStartIntent(context: Context): Intent? {
        for (component in autoStartPages) {
            val intent = Intent().setComponent(component).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // A null resolution means this device has no such activity, so the next entry is
            // tried.
            if (context.packageManager.resolveActivity(intent, 0) != null) {
                return intent
            }
        }
        return null
    }
}
