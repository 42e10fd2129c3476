/*
 * Builds AppInfo lists of installed apps, keeping packages that pass the whitelist rules and a
 * caller predicate. getAppList filters and loads labels and icons on the calling thread, and
 * loadAppList runs it on the IO dispatcher. getOptimizationAppList combines an unfiltered scan
 * with a scan of apps not in the stopped state and returns a random sample drawn from them.
 */
package app.clean.accessibility

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import app.experiment.FunctionUsage
import app.packages.PackageMonitor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.random.Random

object PackageScanner {
    fun getAppList(predicate: (PackageInfo) -> Boolean): List<AppInfo> {
        // Throws if the shared app context is null.
        val context = FunctionUsage.Utils.appContext!!
        val packageManager = context.packageManager ?: return ArrayList()
        // Uses the monitor's packages when it returns a map and queries the package manager
        // otherwise.
        val packages = PackageMonitor.getInstance().getPackages(null)?.values?.toList()
            ?: context.packageManager.getInstalledPackages(0)

        // A keep-listed package passes the rule part, and any other package must be off the system
        // list, lack FLAG_SYSTEM and not be this app; the predicate applies in both cases.
        val allowedPackages = packages.filter { packageInfo ->
            val appInfo = packageInfo.applicationInfo
            val isKeep = PackageWhitelists.keepPackages.contains(appInfo.packageName)
            (isKeep || (!PackageWhitelists.systemPackages.contains(appInfo.packageName) &&
                (appInfo.flags and ApplicationInfo.FLAG_SYSTEM) == 0 &&
                appInfo.packageName != context.packageName)) && predicate(packageInfo)
        }

        return allowedPackages.map { packageInfo ->
            val appInfo = packageInfo.applicationInfo
            AppInfo(
                packageName = appInfo.packageName,
                label = appInfo.loadLabel(packageManager).toString(),
                icon = appInfo.loadIcon(packageManager),
                uid = appInfo.uid
            )
        }
    }

    suspend fun loadAppList(predicate: (PackageInfo) -> Boolean = AllPackagesFilter): List<AppInfo> = withContext(Dispatchers.IO) {
        getAppList(predicate)
    }

    suspend fun getOptimizationAppList(): List<AppInfo> {
        val allApps = loadAppList()
        val userApps = withContext(Dispatchers.IO) {
            getAppList(UserAppFilter)
        }
        // For example, 12 user apps out of 30 gives 36 > 30, so each user app is kept with chance
        // 1/2, while 5 out of 30 keeps all 5 plus each other app with chance 1/4.
        return if (userApps.size * 3 > allApps.size) {
            userApps.filter { Random.nextInt(0, 2) == 0 }
        } else {
            val mixedList = userApps.toMutableList()
            mixedList.addAll(allApps.filter { app -> userApps.none { it.packageName == app.packageName } && Random.nextInt(0, 4) == 0 })
            mixedList
        }
    }

    object UserAppFilter : (PackageInfo) -> Boolean {
        override fun invoke(packageInfo: PackageInfo): Boolean {
            val flags = packageInfo.applicationInfo.flags
            // 0x200000 is ApplicationInfo.FLAG_STOPPED: skip apps in the stopped state
            return (flags and ApplicationInfo.FLAG_STOPPED) == 0
        }
    }
}
