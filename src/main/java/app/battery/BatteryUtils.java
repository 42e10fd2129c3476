/*
 * Reads the battery level from the platform's sticky battery-changed broadcast and caches it for a
 * short time. getCachedBatteryLevel calls getBatteryLevel, which calls getBatteryStatus, which
 * wraps the broadcast intent in a BatteryStatus. The cache lives in static fields, so every caller
 * in the process shares one cached value and one timestamp.
 */
package app.battery;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import java.util.concurrent.TimeUnit;

public class BatteryUtils {

    public static long lastQueryTime = 0;
    public static Float cachedLevel;
    /**
     * Cache lifetime in milliseconds; one minute gives 60000.
     */
    public static long cacheDuration = TimeUnit.MINUTES.toMillis(1);

    public static final BatteryStatus getBatteryStatus(Context context) {
        // Registering a null receiver for a sticky action registers nothing and returns the last
        // sticky intent, or null if none has been sent.
        Intent intent = context.getApplicationContext().registerReceiver(null,
                new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (intent == null) {
            return null;
        }
        BatteryStatus status = new BatteryStatus(intent);
        return status;
    }

    public static Float getBatteryLevel(Context context) {
        BatteryStatus status = getBatteryStatus(context);
        // Level divided by scale gives a fraction, e.g. level 45 and scale 100 give 0.45; a null
        // status or a level or scale of zero or less gives -1f.
        if (status != null && status.level > 0 && status.scale > 0) {
            return ((float) status.level) / status.scale;
        }
        return -1f;
    }

    public static Float getCachedBatteryLevel(Context context) {
        // A cached -1f is non-null, so a failed read is also reused until the minute runs out.
        if (System.currentTimeMillis() - lastQueryTime < cacheDuration && cachedLevel != null) {
            return cachedLevel;
        }
        cachedLevel = getBatteryLevel(context);
        lastQueryTime = System.currentTimeMillis();
        return cachedLevel;
    }

    /**
     * 安卓的电池状态信息
     */
    public static final class BatteryStatus {
        public int level;
        public int scale;
        /**
         * The platform reports battery temperature in tenths of a degree Celsius.
         */
        public int temperature;

        /**
         * Private, so instances come only from getBatteryStatus; a null intent throws
         * NullPointerException instead of leaving fields at zero.
         */
        private BatteryStatus(Intent batteryStatus) {
            if (batteryStatus == null) {
                throw new NullPointerException("获取到的电池Intent 信息为空");
            }
            batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, 0);
            batteryStatus.getIntExtra(BatteryManager.EXTRA_HEALTH, 1);
            batteryStatus.getBooleanExtra(BatteryManager.EXTRA_PRESENT, false);
            level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, 0);
            batteryStatus.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
            batteryStatus.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);
            temperature = batteryStatus.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
            batteryStatus.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY);
        }
    }
}
