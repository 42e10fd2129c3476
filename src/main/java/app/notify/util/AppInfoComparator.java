/*
 * Orders AppInfo entries, placing ":System" and ":User" group markers by the rules below and then
 * sorting by label with a Chinese-locale Collator.
 */
package app.notify.util;

import android.text.TextUtils;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

public class AppInfoComparator implements Comparator<AppInfo> {
    public final Collator collator = Collator.getInstance(Locale.CHINA);

    @Override
    public int compare(AppInfo appInfo, AppInfo t1) {
        // A ":System" marker on the left always sorts first. A ":User" marker goes after system
        // apps and before non-system ones.
        if (TextUtils.equals(appInfo.group, ":System")) {
            return -1;
        }
        if (TextUtils.equals(appInfo.group, ":User")) {
            return t1.system ? 1 : -1;
        }
        if (TextUtils.equals(t1.group, ":System")) {
            return 1;
        }
        if (TextUtils.equals(t1.group, ":User")) {
            return appInfo.system ? -1 : 1;
        }
        // Labels the Collator treats as equal give 0, so a stable sort keeps their existing order.
        if (collator.compare(appInfo.label, t1.label) > 0) {
            return 1;
        }
        if (collator.compare(appInfo.label, t1.label) < 0) {
            return -1;
        }
        return 0;
    }
}
