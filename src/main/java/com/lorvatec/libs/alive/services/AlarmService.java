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
    public IBinder onBind(Intent intent) {
        return null;
    }

    public static void scheduleAlarms(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent alarmIntent = new Intent(context, AlarmService.class);
        // Request codes 1000 to 1004 identify one PendingIntent per alarm (setRepeating with the
        // same PendingIntent replaces the earlier alarm), so the cancels below clear alarms armed
        // by earlier calls.
        PendingIntent twoMinuteAlarm = PendingIntent.getService(context, 1000, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent sevenMinuteAlarm = PendingIntent.getService(context, 1001, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent fifteenMinuteAlarm = PendingIntent.getService(context, 1002, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent thirteenMinuteWakeup = PendingIntent.getService(context, 1003, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent thirtyMinuteWakeup = PendingIntent.getService(context, 1004, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        if (alarmManager != null) {
            alarmManager.cancel(twoMinuteAlarm);
            alarmManager.cancel(sevenMinuteAlarm);
            alarmManager.cancel(fifteenMinuteAlarm);
            alarmManager.cancel(thirteenMinuteWakeup);
            alarmManager.cancel(thirtyMinuteWakeup);

            // RTC alarms do not wake the device and fire once it is awake. The RTC_WAKEUP alarms
            // further down do wake it.
            alarmManager.setRepeating(AlarmManager.RTC,
                    System.currentTimeMillis() + intervalMillis,
                    2 * intervalMillis, twoMinuteAlarm);

            alarmManager.setRepeating(AlarmManager.RTC,
                    System.currentTimeMillis() + 4 * intervalMillis,
                    7 * intervalMillis, sevenMinuteAlarm);

            alarmManager.setRepeating(AlarmManager.RTC,
                    System.currentTimeMillis() + 6 * intervalMillis,
                    15 * intervalMillis, fifteenMinuteAlarm);

            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis() + 1 * intervalMillis,
                    13 * intervalMillis, thirteenMinuteWakeup);

            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis() + 2 * intervalMillis,
                    30 * intervalMillis, thirtyMinuteWakeup);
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
