/*
 * Orders AppBootInfo entries with enabled apps before disabled ones, and apps with equal flags by
 * label lowercased in the default locale, so "apple" precedes "Banana".
 */
package app.boot.ui

import java.util.Locale

class AppNameComparator : Comparator<AppBootInfo> {
    override fun compare(o1: AppBootInfo, o2: AppBootInfo): Int {
        var result = 1
        if (o1.enabled && !o2.enabled) {
            //点亮在前
            result = -1
        } else if (!o1.enabled && o2.enabled) {
            result = 1
        } else {
            val name1 = o1.getAppName().lowercase(Locale.getDefault())
            val name2 = o2.getAppName().lowercase(Locale.getDefault())
            result = name1.compareTo(name2)
        }
        return result
    }
}
