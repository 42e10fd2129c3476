/*
 * Describes a notification channel through a mutable ChannelConfig, builds the NotificationChannel
 * from it on Android O and later, and registers it only when no channel with that id exists yet.
 * Below O the constructor and createChannel do nothing and channel stays null. The importance
 * constants are copied into the static fields only on N and later, so they stay 0 below that.
 */
package app.notify2;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

public class NotificationChannelHelper {

    public static class ChannelConfig {
        public String id;
        public String name;

        /**
         * Reading importanceDefault runs the outer class's static block first, so this default
         * already holds the value set there.
         */
        public int importance = importanceDefault;
        public boolean enableVibration = false;
        public long[] vibrationPattern = null;
        public boolean enableLights = false;
        /**
         * Color.WHITE is 0xFFFFFFFF, which as an int equals -1, so with this default the
         * constructor's -1 check skips setLightColor.
         */
        public int lightColor = Color.WHITE;
        public String description = null;
        public boolean bypassDnd = false;
        public boolean playSound = false;
        public Uri soundUri = null;
        public AudioAttributes soundAttributes = null;
    }


    public static int importanceDefault = 0;
    public static int importanceMax = 0;
    public static int importanceMin = 0;

    static {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            importanceDefault = NotificationManager.IMPORTANCE_DEFAULT;
            importanceMax = NotificationManager.IMPORTANCE_MAX;
            importanceMin = NotificationManager.IMPORTANCE_MIN;
        }
    }

    public NotificationChannel channel;
    public String channelId;

    public NotificationChannelHelper(ChannelConfig config) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The id is also kept in channelId so createChannel can look up an existing channel.
            channel = new NotificationChannel(config.id, config.name, config.importance);
            channelId = config.id;
            channel.enableVibration(config.enableVibration);
            if (config.vibrationPattern != null) {
                channel.setVibrationPattern(config.vibrationPattern);
            }

            channel.enableLights(config.enableLights);
            if (config.lightColor != -1) {
                channel.setLightColor(config.lightColor);
            }

            if (!TextUtils.isEmpty(config.description)) {
                channel.setDescription(config.description);
            }
            channel.setBypassDnd(config.bypassDnd);
            // Without playSound, setSound is never called and the channel keeps the system's
            // default sound.
            if (config.playSound) {
                channel.setSound(config.soundUri, config.soundAttributes);
            }
        }
    }

    public void createChannel(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // An existing channel with this id is left as it is, so config changes made after the
            // first registration never reach the system.
            NotificationChannel nc = ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotificationChannel(channelId);

            if (nc == null) {
                nm.createNotificationChannel(channel);
            }
        }
    }
}
