/*
 * Keeps a cache mapping package names to PackageInfo and notifies listeners, each paired with an
 * optional filter, when packages are added or removed. getInstance creates the single
 * InstalledPackageMonitor, and reload relies on this being that subclass. getPackages fills the
 * cache on demand through reload and hands out copies. addPackage and removePackage update the
 * cache and call listeners while holding the listeners lock. Each map is guarded by synchronizing
 * on the map itself.
 */
package app.packages;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import app.experiment.FunctionUsage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class PackageMonitor {

    public PackageManager packageManager;

    /**
     * Keyed by package name; also serves as the lock for every cache read and write.
     */
    public final Map<String, PackageInfo> packageInfos = new HashMap<>();

    /**
     * Pairs each listener with its filter, where null accepts every package.
     */
    public final Map<PackageListener, PackageFilter> listeners = new HashMap<>();

    public PackageMonitor(Context context) {
        packageManager = context.getPackageManager();
    }

    /**
     * Clears the cache and re-adds every named package from getInstalledPackages(0) without
     * events. Java locks are reentrant, so addPackage can lock packageInfos again inside this
     * block. The result is whatever hasPackages then reports.
     */
    public boolean reload() {
        synchronized (packageInfos) {
            packageInfos.clear();
            InstalledPackageMonitor monitor = (InstalledPackageMonitor) this;
            // Refresh the monitor's PackageManager before querying installed packages
            List<PackageInfo> installedPackages = (monitor.installedPackageManager = monitor.context.getPackageManager()).getInstalledPackages(0);
            for (int i = 0; i < installedPackages.size(); i++) {
                PackageInfo packageInfo = installedPackages.get(i);
                String packageName = packageInfo.packageName;
                if (!TextUtils.isEmpty(packageName)) {
                    monitor.addPackage(packageName, packageInfo, false);
                }
            }
        }
        return hasPackages();
    }

    /**
     * For example, one entry for this app gives false, while any two entries give true.
     */
    public boolean hasPackages() {
        synchronized (packageInfos) {
            if (packageInfos.isEmpty()) {
                return false;
            }

            // A list holding only this app itself is treated as not loaded
            if (packageInfos.size() == 1) {
                Object[] apps = packageInfos.values().toArray();
                PackageInfo app = (PackageInfo) apps[0];
                if (app == null || TextUtils.equals(app.packageName, FunctionUsage.Utils.appContext.getPackageName())) {
                    return false;
                }
            }

            if (packageInfos.isEmpty()) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Returns null only if the cache still counts as unloaded after one reload. The result is
     * always a new HashMap, so callers can change it without touching the cache, and a null filter
     * copies everything.
     */
    public Map<String, PackageInfo> getPackages(PackageFilter filter) {
        if (!hasPackages()) {
            if (!reload())
                return null;
        }

        synchronized (packageInfos) {

            Map<String, PackageInfo> result = packageInfos;
            if (filter != null) {
                result = new HashMap<>();

                for (Map.Entry<String, PackageInfo> item : packageInfos.entrySet()) {
                    if (item == null)
                        continue;
                    String packageName = item.getKey();
                    PackageInfo packageInfo = item.getValue();
                    if (filter.accept(packageName, packageInfo)) {
                        result.put(packageName, packageInfo);
                    }
                }
            }

            return new HashMap<>(result);
        }
    }

    /**
     * A null listener is ignored; registering the same listener again replaces its filter.
     */
    public void addListener(PackageListener listener, PackageFilter filter) {
        if (listener != null) {
            synchronized (listeners) {
                listeners.put(listener, filter);
            }
        }
    }

    /**
     * Listeners are called while the listeners lock is held, so a callback must not add listeners,
     * since that would change the map being iterated.
     */
    public void removePackage(String packageName, PackageInfo packageInfo) {
        synchronized (packageInfos) {
            packageInfos.remove(packageName);
        }

        synchronized (listeners) {
            for (Map.Entry<PackageListener, PackageFilter> item : listeners.entrySet()) {
                PackageListener listener = item.getKey();
                PackageFilter filter = item.getValue();
                if (filter != null && !filter.accept(packageName, packageInfo))
                    continue;
                listener.onPackageRemoved(packageName, packageInfo);
            }
        }
    }

    /**
     * Without a PackageInfo, looks one up with GET_META_DATA. An unknown name ends the call with
     * no caching and no events, while any other failure falls back to a bare PackageInfo holding
     * only the name. An existing entry with the same name is replaced.
     */
    public void addPackage(String packageName, PackageInfo packageInfo, boolean triggerEvent) {

        if (packageInfo == null) {
            try {
                packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (packageInfo == null) {
            packageInfo = new PackageInfo();
            packageInfo.packageName = packageName;
        }

        synchronized (packageInfos) {
            packageInfos.put(packageName, packageInfo);
        }

        if (triggerEvent) {
            synchronized (listeners) {
                for (Map.Entry<PackageListener, PackageFilter> item : listeners.entrySet()) {
                    PackageListener listener = item.getKey();
                    PackageFilter filter = item.getValue();
                    if (filter != null && !filter.accept(packageName, packageInfo))
                        continue;

                    listener.onPackageAdded(packageName, packageInfo);
                }
            }
        }
    }


    public static volatile PackageMonitor instance = null;

    /**
     * FunctionUsage.Utils.appContext must already be set, because its getApplicationContext is
     * called here.
     */
    public static PackageMonitor getInstance() {
        if (instance == null) {
            synchronized (PackageMonitor.class) {
                if (instance == null) {
                    Context context = FunctionUsage.Utils.appContext;
                    instance = new InstalledPackageMonitor(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

}
