/*
 * Builds the list of launchable installed apps for the apps settings screen and hands it to the
 * activity. run asks PackageManager for every launcher activity once, then keeps each installed
 * package that owns one and is not this app. It builds an entry for each kept package, sorts the
 * entries with AppInfoComparator and appends a synthetic ":other_pkgs" entry. Every change to the
 * activity's fields happens in a Runnable posted to WorkerThreads.mainHandler. That Runnable
 * merges the list into allApps, re-sorts it, filters it by the current search text and hides the
 * loading indicator.
 */
package app.notify.apps;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import app.experiment.FunctionUsage.Utils;
import app.notify.util.AppInfo;
import app.notify.util.AppInfoComparator;
import app.notify.util.WorkerThreads;

import com.lorvatec.libs.notify.ui.setting.apps.AppsSettingActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AppListLoader implements Runnable {
    public final AppsSettingActivity activity;

    public AppListLoader(AppsSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Context context = activity;
        Comparator<AppInfo> comparator = new AppInfoComparator();
        final List<AppInfo> appList = new ArrayList<>();

        PackageManager pm = context.getPackageManager();

        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        // The launcher query runs once, and each installed package is then matched against its
        // results by package name in a linear scan.
        List<ResolveInfo> resolveInfoList = pm.queryIntentActivities(mainIntent,
                PackageManager.GET_ACTIVITIES);

        for (PackageInfo packageInfo : pm.getInstalledPackages(0)) {
            boolean isSystem = (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
            // An updated system app keeps FLAG_SYSTEM and also gets FLAG_UPDATED_SYSTEM_APP, and
            // either flag marks the entry as system.
            boolean isUpdatedSystem = (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0;
            String pkgName = packageInfo.packageName;

            // only packages that have a launcher activity
            boolean validUser = false;
            for (ResolveInfo resolveInfo : resolveInfoList) {
                if (resolveInfo.activityInfo.packageName.equals(pkgName)) {
                    validUser = true;
                }
            }
            if (!validUser) {
                continue;
            }

            // The app's own package is left out even when it has a launcher activity.
            if (TextUtils.equals(packageInfo.packageName, context.getPackageName())) {
                continue;
            }

            AppInfo info = Utils.buildAppInfo(context, packageInfo.packageName);
            info.system = isSystem || isUpdatedSystem;
            appList.add(info);
        }

        //排序
        Collections.sort(appList, comparator);

        // This entry is last in appList, but its final place in allApps is set by the second sort
        // on the main thread.
        appList.add(Utils.buildAppInfo(context, ":other_pkgs"));

        WorkerThreads.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                activity.allApps.addAll(appList);
                // Unchecked entries sort before checked ones, then notify-off entries before
                // notify-on ones, then AppInfoComparator decides. For example, if A is checked and
                // B is not, compare(A, B) returns 1, so B comes first.
                Collections.sort(activity.allApps, new Comparator() {
                    public Comparator<AppInfo> comparator = new AppInfoComparator();

                    @Override
                    public int compare(Object o, Object t1) {
                        AppInfo info1 = (AppInfo) o;
                        AppInfo info2 = (AppInfo) t1;
                        if (info1.checked != info2.checked) {
                            if (info1.checked) {
                                return 1;
                            } else {
                                return -1;
                            }
                        } else {
                            if (info1.notifyEnabled != info2.notifyEnabled) {
                                if (info1.notifyEnabled) {
                                    return 1;
                                } else {
                                    return -1;
                                }
                            } else {
                                return comparator.compare(info1, info2);
                            }
                        }
                    }
                });
                // The filter re-runs with the text already typed, so the visible list matches the
                // search once loading ends.
                AppsSettingActivity.filterApps(activity, activity.searchInput.getText().toString());
                activity.hideLoading();
            }
        });
    }
}
