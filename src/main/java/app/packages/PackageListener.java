/*
 * Receives PackageMonitor's add and remove events for packages its filter accepts.
 */
package app.packages;

import android.content.pm.PackageInfo;

public abstract class PackageListener {
    public abstract void onPackageAdded(String packageName, PackageInfo packageInfo);
    public abstract void onPackageRemoved(String packageName, PackageInfo packageInfo);
}
