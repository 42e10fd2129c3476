package app.boost.applist

import app.tools.ListCallbacks
import com.lorvatec.booster.free.ui.result.NetManagerActivity
import lib.wifi.util.PrefsProvider

/**
 * Wifi permission callback
 */
internal class WifiPermissionCallback(
    private val activity: NetManagerActivity
) : ListCallbacks() {
    override fun onGranted(requestCode: Int, permissions: List<String>, granted: Boolean) {
        // The SSID is refreshed whatever the outcome, and the request code and permissions are
        // ignored.
        activity.ssidView.text = PrefsProvider.currentSsid()
    }
}
