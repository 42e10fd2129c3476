/*
 * Answers whether one permission is held, choosing the check by the permission string. Four
 * special accesses are read from their system services. Next, the overlay checker gives the answer
 * for any permission it claims. Everything else falls back to PermissionCompat's runtime check
 * against PERMISSION_GRANTED.
 */
package com.app.common.permission.impl.special;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.location.LocationManagerCompat;

import permission.api.PermissionCompat;
import permission.overlay.OverlayChecker;

/**
 * Grant state of a permission, special accesses included; any other is a runtime check.
 */
public final class SpecialPermissionChecker {

    static final OverlayChecker overlay = new OverlayChecker();

    public static boolean isGranted(Context context, String permission) {
        switch (permission) {
            case "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE":
                return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
            case "android.permission.ACCESS_NOTIFICATION_POLICY":
                return ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).isNotificationPolicyAccessGranted();
            case "android.permission.WRITE_SETTINGS":
                return Settings.System.canWrite(context);
            // Here LOCATION_HARDWARE stands for the device's location setting being on, not for a
            // granted permission.
            case Manifest.permission.LOCATION_HARDWARE:
                return LocationManagerCompat.isLocationEnabled((LocationManager) context.getSystemService(Context.LOCATION_SERVICE));
        }
        // When needsRequest claims the permission with mode 0, the overlay checker's answer is
        // final.
        if (overlay.needsRequest(context, permission, 0)) {
            return overlay.hasPermission(context, permission, 0);
        }
        return PermissionCompat.CompatHolder.checkPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
