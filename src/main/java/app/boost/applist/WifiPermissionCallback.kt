package app.boost.applist

import android.app.Activity
import android.widget.TextView
import app.prefs.PrefsProvider
import app.tools.PermissionCallbackAdapter
import com.booster.free.R

/**
 * Wifi permission callback
 */
internal class WifiPermissionCallback(
    private val activity: Activity
) : PermissionCallbackAdapter() {
    override fun onGranted(requestCode: Int, permissions: List<String>, granted: Boolean) {
        // The SSID is refreshed once location access is granted; the request code and
        // permissions are ignored.
        activity.findViewById<TextView>(R.id.ssidView).text = PrefsProvider.ssid()
    }
}
