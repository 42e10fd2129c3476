/*
 * Builds one auto-cancelling notification titled with the app name and posts it through the system
 * NotificationManager.
 */
package app.notify.core;

import android.app.NotificationManager;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import com.booster.free.R;

/**
 * Posts the self-diagnosis test message (id 1002, in the 1000..2000 range the listener accepts
 * from this app) on channel notify_help_id.
 */
public class HelpNotifier {
    public static void showHelpNotification(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // On Android 8 and later the notify_help_id channel must already exist, or the post is not
        // shown.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "notify_help_id");
        builder.setContentTitle(context.getString(R.string.app_name));
        builder.setContentText(context.getString(R.string._history_help_test_message));
        builder.setSmallIcon(DrawableIds._history_ic_push_message_small);
        builder.setAutoCancel(true);
        // Reusing the fixed id replaces an earlier test message instead of adding another.
        manager.notify(1002, builder.build());
    }
}
