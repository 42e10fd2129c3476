package app.prefs

import android.content.Context
import android.content.SharedPreferences
import android.net.wifi.WifiManager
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
        getPreferences().edit().putInt(KEY_RATING_RESULT, result).apply()
    }

    /**
     * The connected Wi-Fi network's name without its quotes; "<unknown ssid>" without location access.
     */
    @JvmStatic
    fun ssid(): String {
        val wifiManager = MainApp.appContext.applicationContext
            .getSystemService(Context.WIFI_SERVICE) as WifiManager
        return (wifiManager.connectionInfo?.ssid ?: "").removeSurrounding("\"")
    }
}
