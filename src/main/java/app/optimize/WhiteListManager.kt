/*
 * Keeps a persisted set of package names, the white list, loaded from preferences when the object
 * initializes. The first time, it seeds the set from installed packages whose names start with a
 * default prefix, plus the default packages and anything already stored. It then sets a flag so
 * that seeding runs only once. setWhiteSet replaces the set in memory and in preferences together.
 */
package app.optimize

import android.content.pm.PackageInfo
import app.clean.accessibility.PackageScanner
import com.lorvatec.booster.free.MainApp

internal object WhiteListManager {
    @JvmField
    var whiteSet: Set<String>? =
        MainApp.getPreferences().getStringSet("KEY_WHITE_SET", emptySet())

    init {
        // On first run, seed the white list from installed packages and the defaults
        if (!MainApp.getPreferences().getBoolean("KEY_WHITE_SET_DEFAULT", false)) run {
            val newWhiteSet: MutableList<String> =
                PackageScanner.getAppList(WhiteListPackageFilter())
                    .map { it.packageName }.toMutableList()
            newWhiteSet.addAll(WhiteListPatterns.defaultWhitePackages)
            // whiteSet was already loaded by its initializer above, so the stored entries survive
            // the seeding.
            whiteSet?.let { newWhiteSet.addAll(it) }
            setWhiteSet(newWhiteSet.toSet())
            MainApp.getPreferences().edit().putBoolean("KEY_WHITE_SET_DEFAULT", true).apply()
        }
    }

    fun setWhiteSet(values: Set<String>) {
        whiteSet = values
        MainApp.getPreferences().edit()
            .putStringSet("KEY_WHITE_SET", values)
            .apply()
    }

    private class WhiteListPackageFilter : Function1<PackageInfo, Boolean> {
        override fun invoke(packageInfo: PackageInfo): Boolean {
            for (prefix in WhiteListPatterns.defaultWhitePrefixes) {
                if (packageInfo.packageName.startsWith(prefix)) {
                    return true
                }
            }
            return false
        }
    }
}
