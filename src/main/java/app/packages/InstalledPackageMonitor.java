/*
 * Extends PackageMonitor with a runtime receiver for package-added and package-removed broadcasts.
 * Additions call addPackage with no PackageInfo. Removals first read the cached PackageInfo under
 * the packageInfos lock and pass it to removePackage. Replacement broadcasts are dropped, so an
 * app update leaves the cache as it was.
 */
package app.packages;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * The PackageMonitor of the installed packages: the system's package-added / package-removed
 * broadcasts keep its cache current and reach its listeners.
 */
public class InstalledPackageMonitor extends PackageMonitor {

    public Context context;
    public PackageManager installedPackageManager;

    public InstalledPackageMonitor(Context context) {
        super(context);
        this.context = context;
        // Copies the packageManager field inherited from PackageMonitor as it stands after
        // super(context).
        this.installedPackageManager = packageManager;
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // Package broadcasts carry a package: URI as data, so a filter without this scheme would
        // not match them.
        filter.addDataScheme("package");
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Uri data = intent.getData();
                // An update sends removed + added with EXTRA_REPLACING: the app stays installed.
                if (data == null || intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
                    return;
                }
                // The scheme-specific part of a package: URI is the package name.
                String packageName = data.getSchemeSpecificPart();
                if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
                    addPackage(packageName, null, true);
                } else {
                    PackageInfo packageInfo;
                    // The cached info is read before removal and may be null for a package the
                    // cache never held.
                    synchronized (packageInfos) {
                        packageInfo = packageInfos.get(packageName);
                    }
                    removePackage(packageName, packageInfo);
                }
            }
        }, filter);
    }
}
