package app.boost.applist

import android.content.Context
import app.clean.accessibility.AllPackagesFilter
import app.clean.accessibility.AppInfo
import app.clean.accessibility.PackageScanner
import app.net.speed.SpeedMonitor

/**
 * Network speed info of an app
 */
data class NetAppInfo(
    var rxSpeed: String,
    var txSpeed: String,
    val appInfo: AppInfo
) {
    companion object {
        /** The installed apps, each with its current download and upload speed. */
        fun loadAll(context: Context): List<NetAppInfo> = PackageScanner.getAppList(AllPackagesFilter).map {
            NetAppInfo(SpeedMonitor.getInstance().uidRxSpeed(it.uid), SpeedMonitor.getInstance().uidTxSpeed(it.uid), it)
        }
    }
}
