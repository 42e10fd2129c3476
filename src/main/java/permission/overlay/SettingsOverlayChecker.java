/*
 * Claims overlay checks on M and later unless DeviceInfo.needsAppOpsCheck() holds, ignoring the
 * permission argument, and reports the grant from Settings.canDrawOverlays.
 */
package permission.overlay;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.app.common.permission.DeviceInfo;
import permission.api.OverlayPermission;

/**
 * 系统设置里额外的悬浮窗许可
 */
public class SettingsOverlayChecker implements OverlayPermission {

    @Override
    public boolean needsRequest(Context context, String permission, int actions) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !DeviceInfo.needsAppOpsCheck();
    }

    @Override
    public boolean hasPermission(Context context, String permission, int actions) {
        // Needs API 23; OverlayChecker only calls it after needsRequest passed.
        return Settings.canDrawOverlays(context);
    }
}
