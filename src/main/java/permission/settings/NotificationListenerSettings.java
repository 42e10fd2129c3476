/*
 * Handles only the notification listener binding permission, matched by exact string, and opens
 * the system notification listener settings through the host, which receives the result under the
 * caller's request code.
 */
package permission.settings;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.app.common.permission.RequestOptions;
import permission.api.ActivityHost;
import permission.api.SpecialPermission;

/**
 * 通知读取权限页面
 */
public class NotificationListenerSettings implements SpecialPermission {

    @Override
    public boolean isSpecialPermission(Context context, String permission) {
        return "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE".equals(permission);
    }

    @Override
    public void requestPermission(ActivityHost activityHost, RequestOptions options, int requestCode) throws Throwable {
        // The intent carries only the action, no package data.
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
        activityHost.startActivityForResult(intent, requestCode);
    }
}
