/*
 * Reports the current grant state without asking for anything. The permission checks go through
 * SpecialPermissionChecker, so overlay and notification-listener access are read the same way a
 * request reads them. Accessibility is read from secure settings and battery optimisation from
 * PowerManager.
 */
package com.app.common.permission;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;

import com.app.common.permission.impl.special.SpecialPermissionChecker;

/**
 * Whether the app holds a permission or special access now.
 */
public final class PermissionUtils {

    public static boolean hasPermissions(Context context, String[] permissions) {
        // An empty array counts as all granted; the first missing permission returns false.
        for (String permission : permissions) {
            if (!SpecialPermissionChecker.isGranted(context, permission)) {
                return false;
            }
        }
        return true;
    }

    public static boolean isOverlayGranted(Context context) {
        return SpecialPermissionChecker.isGranted(context, Manifest.permission.SYSTEM_ALERT_WINDOW);
    }

    public static boolean isNotificationListenerEnabled(Context context) {
        return SpecialPermissionChecker.isGranted(context, Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE);
    }

    /**
     * One of the app's accessibility services is on (entries are "package/service").
     */
    public static boolean isAccessibilityEnabled(Context context) {
        String services = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        // The trailing slash keeps a longer package name that begins with this one, such as the
        // same name with a suffix, from matching.
        return services != null && services.contains(context.getPackageName() + "/");
    }

    public static boolean isBatteryIgnored(Context context) {
        PowerManager manager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // Before API 23 there is no battery optimisation, so it counts as ignored.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || manager.isIgnoringBatteryOptimizations(context.getPackageName());
    }
}
