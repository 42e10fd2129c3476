/*
 * Handles only the LOCATION_HARDWARE permission string by opening the system location source
 * settings screen through the host, passing the caller's request code unchanged.
 */
package permission.request;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.app.common.permission.RequestOptions;
import permission.api.ActivityHost;
import permission.api.SpecialPermission;

/**
 * 系统定位开关在设置里页面
 */
public class LocationSettingsPage implements SpecialPermission {

    @Override
    public boolean isSpecialPermission(Context context, String permission) {
        // Exact string match; null or any other name returns false.
        return Manifest.permission.LOCATION_HARDWARE.equals(permission);
    }

    @Override
    public void requestPermission(ActivityHost activityHost, RequestOptions options, int requestCode) throws Throwable {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // The request code comes back with the activity result.
        activityHost.startActivityForResult(intent, requestCode);
    }
}
