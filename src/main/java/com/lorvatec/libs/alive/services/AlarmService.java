package com.lorvatec.libs.alive.services;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import app.experiment.FunctionUsage;
import app.keepalive.KeepAliveManager;

import java.util.concurrent.TimeUnit;

public class AlarmService extends Service {

    /**
     * One minute (60,000 ms). Every alarm offset and period below is a multiple of it.
     */
    public static final long intervalMillis = TimeUnit.MINUTES.toMillis(1);

    @Override
    public IBinder onBind(Intent i) {
        return null;
    }

    public static void scheduleAlarms(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent1 = new Intent(context, AlarmService.class);
        // Request code 1000 identifies this PendingIntent, so the cancel below clears alarms armed
        // by earlier calls.
        PendingIntent pendingIntent1 = PendingIntent.getService(context, 1000, intent1, PendingIntent.FLAG_UPDATE_CURRENT);

        if (alarmManager != null) {
            alarmManager.cancel(pendingIntent1);

            // RTC alarms do not wake the device and fire once it is awake. The RTC_WAKEUP alarms
            // further down do wake it.
            alarmManager.setRepeating(AlarmManager.RTC,
                    System.currentTimeMillis() + intervalMillis,
                    2 * intervalMillis, pendingIntent1);

            alarmManager.setRepeating(AlarmManager.RTC,
                    System.currentTimeMillis() + 4 * intervalMillis,
                    7 * intervalMillis, pendingIntent1);

            alarmManager.setRepeating(AlarmManager.RTC,
                    System.currentTimeMillis() + 6 * intervalMillis,
                    15 * intervalMillis, pendingIntent1);

            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis() + 1 * intervalMillis,
                    13 * intervalMillis, pendingIntent1);

            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis() + 2 * intervalMillis,
                    30 * intervalMillis, pendingIntent1);
        }

    }
    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        FunctionUsage.utils.initContext(getApplicationContext());
        KeepAliveManager.getInstance().start();
        // Each start only triggers KeepAliveManager and then stops. No state is kept between
        // alarms.
        stopSelf();
        return super.onStartCommand(intent, flags, startId);
    }
}
