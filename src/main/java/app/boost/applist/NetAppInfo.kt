package app.boost.applist

import app.clean.accessibility.AppInfo

/**
 * Network speed info of an app
 */
data class NetAppInfo(
    var rxSpeed: String,
    var txSpeed: String,
    val appInfo: AppInfo
)
