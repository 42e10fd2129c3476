/*
 * Works out once, at class load, which ROM the device runs by matching Build.MANUFACTURER, and
 * reads the MIUI version through the hidden SystemProperties class only on a xiaomi match.
 */
package permission;

import android.os.Build;

import java.util.Locale;

/**
 * The phone's ROM, read once from Build: romType picks the ROM's own permission screen
 * (FunctionUsage.Utils.openPermissionSettings); 0 is any other ROM.
 */
public final class RomInfo {

    public static final int romType;

    /**
     * The MIUI version number (ro.miui.ui.version.name "V12" is 12), else 0.
     */
    public static final int romVersion;

    static {
        // Lower-cased with Locale.ROOT so matching does not depend on the device language; the
        // checks run in order and the first substring hit wins.
        String manufacturer = Build.MANUFACTURER.toLowerCase(Locale.ROOT);
        int type = 0;
        if (manufacturer.contains("meizu")) {
            type = 1;
        } else if (manufacturer.contains("oppo")) {
            type = 3;
        } else if (manufacturer.contains("360") || manufacturer.contains("qiku")) {
            type = 4;
        } else if (manufacturer.contains("xiaomi")) {
            type = 5;
        } else if (manufacturer.contains("letv")) {
            type = 7;
        } else if (manufacturer.contains("sony")) {
            type = 10;
        }
        romType = type;
        romVersion = type == 5 ? miuiVersion() : 0;
    }

    static int miuiVersion() {
        try {
            String name = (String) Class.forName("android.os.SystemProperties").getMethod("get", String.class).invoke(null, "ro.miui.ui.version.name");
            return Integer.parseInt(name.replaceAll("\\D", ""));
        } catch (Throwable e) {
            return 0;
        }
    }
}
