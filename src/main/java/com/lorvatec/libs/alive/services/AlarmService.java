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
        // Request codes 1000 to 1004 identify one PendingIntent per alarm (setRepeating with the
        // same PendingIntent replaces the earlier alarm), so the cancels below clear alarms armed
        // by earlier calls.
        PendingIntent pendingIntent1 = PendingIntent.getService(context, 1000, intent1, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent pendingIntent2 = PendingIntent.getService(context, 1001, intent1, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent pendingIntent3 = PendingIntent.getService(context, 1002, intent1, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent pendingIntent4 = PendingIntent.getService(context, 1003, intent1, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent pendingIntent5 = PendingIntent.getService(context, 1004, intent1, PendingIntent.FLAG_UPDATE_CURRENT);

        if (alarmManager != null) {
            alarmManager.cancel(pendingIntent1);
            alarmManager.cancel(pendingIntent2);
            alarmManager.cancel(pendingIntent3);
            alarmManager.cancel(pendingIntent4);
            alarmManager.cancel(pendingIntent5);

            // RTC alarms do not wake the device and fire once it is awake. The RTC_WAKEUP alarms
            // further down do wake it.
            alarmManager.setRepeating(AlarmManager.RTC,
                    System.currentTimeMillis() + intervalMillis,
                    2 * intervalMillis, pendingIntent1);

            alarmManager.setRepeating(AlarmManager.RTC,
                    System.currentTimeMillis() + 4 * intervalMillis,
                    7 * intervalMillis, pendingIntent2);

            alarmManager.setRepeating(AlarmManager.RTC,
                    System.currentTimeMillis() + 6 * intervalMillis,
                    15 * intervalMillis, pendingIntent3);

            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis() + 1 * intervalMillis,
                    13 * intervalMillis, pendingIntent4);

            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis() + 2 * intervalMillis,
                    30 * intervalMillis, pendingIntent5);
        }

    }
    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        FunctionUsage.Utils.initContext(getApplicationContext());
        KeepAliveManager.getInstance().start();
        // Each start only triggers KeepAliveManager and then stops. No state is kept between
        // alarms.
        stopSelf();
        return super.onStartCommand(intent, flags, startId);
    }
}
