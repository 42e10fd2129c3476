/*
 * resolve asks the package manager for an activity handling the notification-listener settings
 * action and hands back the intent only when one is found.
 */
package app.common.libs.notify.util;

import android.content.Context;
import android.content.Intent;

/**
 * The notification-listener settings page, where this app has its switch; null when the device
 * has no such page.
 */
public class NotifySettingsIntent {
    public static Intent resolve(Context context) {
        Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
        return intent.resolveActivity(context.getPackageManager()) != null ? intent : null;
    }
}
