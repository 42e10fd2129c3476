/*
 * Process-wide setup. onCreate stores the application context in three holders and registers
 * ActivityTracker for lifecycle callbacks. It creates notification channels on Android O and
 * later, then starts the keep-alive, package, battery and notification parts. getPreferences opens
 * the private "main_app" file through appContext, so it only works after onCreate has set that
 * field.
 */
package com.lorvatec.booster.free

import app.battery.BatteryStatusWatcher
import app.notify.AppChangeListener
import app.notify.ChargingReminder
import app.notify.NotificationHub
import app.packages.PackageMonitor
import com.lorvatec.booster.free.notification.NLService
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Build
import app.experiment.FunctionUsage
import app.keepalive.KeepAliveManager
import app.lifecycle.ActivityTracker
import app.lifecycle.AppContext
import app.notify.core.NotifyController

/**
 * The Application named in the manifest: fills the app context holders and registers the
 * activity tracker before any screen or service runs.
 */
class MainApp : Application() {

    companion object {
        /**
         * lateinit: reading it before onCreate throws UninitializedPropertyAccessException.
         */
        lateinit var appContext: Context

        @JvmStatic
        fun getPreferences(): SharedPreferences =
            appContext.getSharedPreferences("main_app", Context.MODE_PRIVATE)
    }

    override fun onCreate() {
        super.onCreate()
        appContext = this
        FunctionUsage.Utils.appContext = this
        AppContext.getInstance().mContext = this
        AppContext.getInstance().initialized = true
        ActivityTracker.needAddStart = { true }
        registerActivityLifecycleCallbacks(ActivityTracker)
        // The notification cleaner posts its summary and help notifications on these channels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = getSystemService(NotificationManager::class.java)
            FunctionUsage.Utils.createNotificationChannel(manager, "notify_message_id", "Notification cleaner", "Cleaned notifications", Color.BLUE)
            FunctionUsage.Utils.createNotificationChannel(manager, "notify_help_id", "Notification cleaner help", "How the notification cleaner works", Color.BLUE)
        }
        // A tap on the cleaner's summary opens the app through its start screen (key_from_message route).
        NotifyController.ControllerHolder.instance.activityClass = StartActivity::class.java
        // The keep-alive checker restarts the tools notification's service whenever it is not running.
        KeepAliveManager.getInstance().serviceChecker.watchedServices.add(NLService::class.java.name)
        KeepAliveManager.getInstance().start()
        // Install / uninstall / charging popups and the status-bar tools notification (issue 14).
        PackageMonitor.getInstance().addListener(AppChangeListener(NotificationHub.instance), null)
        BatteryStatusWatcher().listener = ChargingReminder(NotificationHub.instance)
        NLService.startNotificationService(this)
    }
}
