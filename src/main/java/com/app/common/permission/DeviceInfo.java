/*
 * Exposes static device facts taken from Build.MANUFACTURER and RomInfo.romType. Both static
 * finals are computed once, when the class loads.
 */
package com.app.common.permission;

import android.os.Build;

import java.util.Locale;

import permission.RomInfo;

/**
 * Device facts the overlay checks and flags adjuster go by.
 */
public final class DeviceInfo {

    /**
     * Locale.ROOT keeps the uppercase form the same whatever the device language.
     */
    public static final String manufacturer = Build.MANUFACTURER.toUpperCase(Locale.ROOT);

    public static final boolean needsExtraFlag = isCustomRom();

    /**
     * MIUI keeps the overlay grant in its AppOps, not where Settings.canDrawOverlays looks.
     */
    public static boolean needsAppOpsCheck() {
        // True only for romType 5.
        return RomInfo.romType == 5;
    }

    public static boolean isCustomRom() {
        return RomInfo.romType != 0;
    }
}
