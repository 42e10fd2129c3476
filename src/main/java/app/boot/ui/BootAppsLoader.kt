/*
 * Builds the list for BootManagerActivity of user apps that hold the boot-completed permission,
 * together with their auto-start state. The state comes from MIUI's AppOpsUtils through reflection
 * while that works. Otherwise it comes from the "sp_boot_config" preferences written by
 * BootAppAdapter, defaulting to true. The list is sorted with AppNameComparator, then appended on
 * the main thread to the activity's itemModels, followed by notifyDataSetChanged and onAppsLoaded.
 */
package app.boot.ui

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import app.notify.util.AutoStartUtils
import app.tools.InstalledAppUtil
import com.lorvatec.booster.free.ui.boot.BootManagerActivity
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BootAppsLoader(private val activity: BootManagerActivity) {
    /**
     * Labels and icons load on whatever dispatcher the caller uses; only the final update switches
     * to Dispatchers.Main, where the adapter and its views must be touched.
     */
    suspend fun load() {
        val packageManager = activity.baseContext.packageManager
        val appList = ArrayList<AppBootInfo>()
        val packageInfos: List<PackageInfo> = InstalledAppUtil.listUserApps()
        val startPkgs: MutableList<PackageInfo> = ArrayList()
        for (packageInfo in packageInfos) {
            val appInfo = AppBootInfo().apply {
                setAppName(packageInfo.applicationInfo.loadLabel(packageManager).toString())
                this.icon = packageInfo.applicationInfo?.loadIcon(packageManager)
                this.packageName = packageInfo.packageName
            }
            var ret = false
            if (packageManager.checkPermission(
                    "android.permission.RECEIVE_BOOT_COMPLETED", appInfo.packageName
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // Ask MIUI for its auto-start state; null when that API can't be used
                val enabled: Boolean? = if (!AutoStartUtils.miuiApiFailed) {
                    // A result of 0 from getApplicationAutoStart counts as enabled, and any other
                    // value counts as disabled.
                    try {
                        (Class.forName("android.miui.AppOpsUtils")
                            .getMethod("getApplicationAutoStart", Context::class.java, String::class.java)
                            .invoke(null, activity.baseContext, appInfo.packageName) as Int) == 0
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // The first failure sets this shared flag, so later apps, and later loads,
                        // skip reflection and use the preferences.
                        AutoStartUtils.miuiApiFailed = true
                        null
                    }
                } else {
                    null
                }
                if (enabled == null) {
                    appInfo.enabled =
                        activity.baseContext.getSharedPreferences("sp_boot_config", Context.MODE_PRIVATE)
                            .getBoolean(appInfo.packageName, true)
                } else {
                    appInfo.enabled = enabled
                }
                ret = appList.add(appInfo)
            }
            if (ret) {
                startPkgs.add(packageInfo)
            }
        }
        Collections.sort(appList, AppNameComparator())
        withContext(Dispatchers.Main) {
            activity.itemModels.addAll(appList)
            activity.adapter.notifyDataSetChanged()
            activity.onAppsLoaded()
        }
    }

}
