/*
 * Small app-wide helpers around MainApp's preferences file, plus two reads from system services.
 * The rating state is one int under KEY_RATING_RESULT. isRatingEnabled treats every value except
 * 2, including the default 0 when nothing was saved, as still enabled. hasMissingPermissions
 * combines the PermissionUtils checks with an AppOps query for usage access.
 */
package app.prefs

import android.Manifest
import android.app.AppOpsManager
import android.content.Context
import android.content.SharedPreferences
import android.net.wifi.WifiManager
import android.os.Process
import com.app.common.permission.PermissionUtils
import com.lorvatec.booster.free.MainApp

/**
 * The feature switches, the rating answer and the Wi-Fi name: one store, MainApp's preferences, so
 * that what one screen writes another reads.
 */
object PrefsProvider {

    private const val KEY_RATING_RESULT = "KEY_RATING_RESULT"

    @JvmStatic
    fun getPreferences(): SharedPreferences = MainApp.getPreferences()

    /**
     * Rating is asked until the user answered ok (result 2); cancel, later (1) and back (3) ask again.
     */
    @JvmStatic
    fun isRatingEnabled(): Boolean = getPreferences().getInt(KEY_RATING_RESULT, 0) != 2

    @JvmStatic
    fun saveRatingResult(result: Int) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a read right after sees the new value.
        getPreferences().edit().putInt(KEY_RATING_RESULT, result).apply()
    }

    /**
     * The connected Wi-Fi network's name without its quotes; "<unknown ssid>" without location access.
     */
    @JvmStatic
    fun ssid(): String {
        val wifiManager = MainApp.appContext.applicationContext
            .getSystemService(Context.WIFI_SERVICE) as WifiManager
        // Null connection info becomes an empty string. removeSurrounding strips the quotes only
        // when both ends have them, so an unquoted name comes back unchanged.
        return (wifiManager.connectionInfo?.ssid ?: "").removeSurrounding("\"")
    }

    /**
     * True while any access that the permission screen lists is missing: storage, overlay,
     * accessibility, notification access, battery optimisation, usage access.
     */
    @JvmStatic
    fun hasMissingPermissions(context: Context): Boolean {
        val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        @Suppress("DEPRECATION")
        val usage = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName)
        // The ORs short-circuit, so the first missing access decides the result; the usage mode
        // has already been read above either way.
        return !PermissionUtils.hasPermissions(context, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)) ||
            !PermissionUtils.isOverlayGranted(context) || !PermissionUtils.isAccessibilityEnabled(context) ||
            !PermissionUtils.isNotificationListenerEnabled(context) || !PermissionUtils.isBatteryIgnored(context) ||
            usage != AppOpsManager.MODE_ALLOWED
    }
}
