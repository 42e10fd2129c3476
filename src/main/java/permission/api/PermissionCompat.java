/*
 * Holds, in a nested class, one shared DefaultPermissionCompat instance and a static permission
 * check that defers to ContextCompat.checkSelfPermission.
 */
package permission.api;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.app.common.permission.impl.DefaultPermissionCompat;

/**
 * 权限检查兼容包装
 */
public interface PermissionCompat {

    static class CompatHolder {

        public static final PermissionCompat INSTANCE = new DefaultPermissionCompat();

        public static int checkPermission(Context context, String permission) {
            return ContextCompat.checkSelfPermission(context, permission);
        }
    }

}
