/*
 * Answers overlay grants for SYSTEM_ALERT_WINDOW by delegating to the first listed checker whose
 * needsRequest accepts the call, caching that choice on the instance. When none accepts, pre-M
 * devices count as granted and newer ones ask Settings.canDrawOverlays.
 */
package permission.overlay;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import permission.api.OverlayPermission;
import permission.api.PermissionPriority;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统设置里额外的悬浮窗许可
 */
public class OverlayChecker implements PermissionPriority {

    /**
     * Read by AppOpsOverlayChecker to flag pre-M devices whose manufacturer needs the AppOps path.
     */
    public static String[] MANUFACTURERS = {"HUAWEI", "MEIZU", "OPPO", "QiKU", "360", "VIVO", "XIAOMI"};

    public final List<OverlayPermission> checkers = new ArrayList<OverlayPermission>();

    public OverlayPermission matched = null;

    public OverlayChecker() {
        // Order matters: the settings checker is offered the request first.
        checkers.add(new SettingsOverlayChecker());
        checkers.add(new AppOpsOverlayChecker());
    }

    @Override
    public boolean needsRequest(Context context, String permission, int actions) {
        return Manifest.permission.SYSTEM_ALERT_WINDOW.equals(permission);
    }

    @Override
    public boolean hasPermission(Context context, String permission, int actions) {
        // Once set, matched is never reset, so later calls reuse it whatever their arguments.
        if (matched == null) {
            for (OverlayPermission checker : checkers) {
                if (checker.needsRequest(context, permission, actions)) {
                    matched = checker;
                    break;
                }
            }
        }
        if (matched != null) {
            return matched.hasPermission(context, permission, actions);
        } else {
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
        }
    }

    @Override
    public int getPriority() {
        return 60;
    }
}
