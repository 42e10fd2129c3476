/*
 * Handles only WRITE_SETTINGS by sending the user to the modify-system-settings page for this app,
 * and falls back to the app's details settings page when no activity resolves the first intent.
 * Both go through the host with the same request code.
 */
package permission.settings;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import com.app.common.permission.RequestOptions;
import permission.api.ActivityHost;
import permission.api.SpecialPermission;

/**
 * 写设置许可页面
 */
public class WriteSettingsPage implements SpecialPermission {

    @Override
    public boolean isSpecialPermission(Context context, String permission) {
        return "android.permission.WRITE_SETTINGS".equals(permission);
    }

    @Override
    public void requestPermission(ActivityHost activityHost, RequestOptions options, int requestCode) throws ActivityNotFoundException {
        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
        final Activity activity = activityHost.getActivity();
        // The package: URI targets this app's own entry rather than the full list.
        intent.setData(Uri.parse("package:" + activity.getPackageName()));

        // 如果 writeSettings 没有响应Activity，使用详情配置页替代
        if (activity.getPackageManager().resolveActivity(intent, PackageManager.MATCH_ALL) != null) {
            activityHost.startActivityForResult(intent, requestCode);
        } else {
            // Uri.fromParts builds the same package:name form; this intent is started without a
            // resolve check.
            Intent detailsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(Uri.fromParts("package", activity.getPackageName(), null));
            activityHost.startActivityForResult(detailsIntent, requestCode);
        }
    }
}
