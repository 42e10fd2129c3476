/*
 * Sorts requested permissions into granted and denied lists, using SpecialPermissionChecker when
 * overlay is set and the ordinary runtime check otherwise, then reports synchronously through the
 * callback: onGranted if any were granted, onDenied if any were denied, and onComplete always.
 */
package permission.request;

import android.content.Context;
import android.content.pm.PackageManager;

import com.app.common.permission.PermissionCallback;
import permission.api.PermissionCompat;
import com.app.common.permission.impl.special.SpecialPermissionChecker;

import java.util.ArrayList;
import java.util.Collections;

public class PermissionDispatcher {

    /**
     * 权限请求逻辑分发
     */
    public final void dispatchRequest(Context context, String[] permissions, boolean overlay, PermissionCallback callback) {
        ArrayList<String> granted = new ArrayList<String>();
        ArrayList<String> denied = new ArrayList<String>();
        if (overlay) {
            // 悬浮窗的检查过滤
            for (String permission : permissions) {
                if (SpecialPermissionChecker.isGranted(context, permission)) {
                    granted.add(permission);
                } else {
                    denied.add(permission);
                }
            }
        } else {
            for (String permission : permissions) {
                if (PermissionCompat.CompatHolder.checkPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                    granted.add(permission);
                } else {
                    denied.add(permission);
                }
            }
        }
        // 授权通知
        if (!granted.isEmpty()) {
            // The flag is true only when nothing was denied; example: [A, B] with B denied gives
            // onGranted(0, [A], false), onDenied(0, [B], []), onComplete(2).
            callback.onGranted(0, granted, denied.isEmpty());
        }
        int mask;
        // 拒绝通知
        if (!denied.isEmpty()) {
            callback.onDenied(0, denied, Collections.<String>emptyList());
            mask = 2;
        } else {
            // Also reached for an empty permissions array, which yields only onComplete(1).
            mask = 1;
        }
        // 结束通知
        callback.onComplete(mask);
    }
}
