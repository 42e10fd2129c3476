/*
 * A notification listener service that keeps a foreground notification showing live network
 * speeds. It also checks every five minutes, on a shared worker thread, whether to post one
 * category reminder. onCreate creates the notification channels, posts the notification, starts
 * the check loop and subscribes to speed updates; onDestroy unsubscribes. Each check runs on the
 * companion's HandlerThread, reschedules itself as message 1, and hands the chosen reminder to
 * ReminderTask on the main dispatcher.
 */
package com.lorvatec.booster.free.notification

import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.os.PowerManager
import android.text.TextUtils
import com.booster.free.R
import java.text.DecimalFormat
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.optimize.OptimizationTimes
import app.battery.BatteryMonitor
import app.net.speed.SpeedMonitor.SpeedListener
import app.net.speed.SpeedMonitor
import app.notify2.NotificationChannelHelper
import app.notify2.NotificationHelper
import app.notify2.NotifyInfo
import app.notify2.ReminderTask
import app.experiment.EventTracker
import app.experiment.screen.ScreenController
import app.lifecycle.ActivityTracker
import app.lifecycle.AppContext
import app.notify.core.NotifyListenerService
import unnamed.ValueComparator

/**
 * Notification listener service.
 */
class NLService : NotifyListenerService(), SpeedListener {
    /**
     * The companion is the Handler callback, so checks run on the worker thread created in init
     * rather than on the main thread. Message 1 is the only one handled.
     */
    companion object : Handler.Callback {
        /**
         * Set in onCreate and cleared in onDestroy.
         */
        var running = false

        private val workerHandler: Handler

        /**
         * The worker thread is started once, when the companion is first initialized, and is
         * shared by every service instance.
         */
        init {
            val mWorkerThread = HandlerThread("notification-worker")
            mWorkerThread.start()
            workerHandler = Handler(mWorkerThread.looper, this)
        }

        /**
         * From API 26 the platform requires a service started with startForegroundService to enter
         * the foreground promptly, or the system raises an error.
         */
        fun startNotificationService(context: Context) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(Intent(context, NLService::class.java))
            }
            else {
                context.startService(Intent(context, NLService::class.java))
            }
        }

        /**
         * Message 1 goes further only when the keyguard is unlocked, the device is interactive,
         * more than five hours have passed since NotificationHelper.startTime, and no activity is
         * resumed. Any other what returns false, so the Handler's own handling applies.
         */
        override fun handleMessage(msg: Message): Boolean {
            when (msg.what) {
                1 -> {
                    val context = AppContext.getInstance().mContext
                    val km = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
                    if (!km.isKeyguardLocked) {
                        val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager
                        if (pm.isInteractive) {
                            val currentTime = System.currentTimeMillis()
                            if (currentTime - NotificationHelper.startTime > TimeUnit.HOURS.toMillis(5)) {
                                if (ActivityTracker.resumedCount <= 0) {
                                    // The comparator's argument decides the sort order, and toMap
                                    // keeps that order, so first() below reads whichever category
                                    // the sort puts first.
                                    val latestTimeMap = mapOf(
                                        "BATTERY" to NotificationHelper.getCategoryTime("BATTERY"),
                                        "CPU" to NotificationHelper.getCategoryTime("CPU"),
                                        "BOOST" to NotificationHelper.getCategoryTime("BOOST"),
                                        "JUNK" to NotificationHelper.getCategoryTime("JUNK"),
                                    ).toList().sortedWith(unnamed.`ValueComparator`(1)).toMap()
                                    // Sorted with the other comparator argument. The loop below
                                    // walks the categories in this order and stops at the first
                                    // reminder sent.
                                    val lastOptimizationTimeMap = mapOf(
                                        "BATTERY" to OptimizationTimes.lastBatteryOptimization.lastTime,
                                        "CPU" to OptimizationTimes.lastCpuOptimization.lastTime,
                                        "BOOST" to OptimizationTimes.lastOptimization.lastTime,
                                        "JUNK" to OptimizationTimes.lastJunkOptimization.lastTime,
                                    ).toList().sortedWith(unnamed.`ValueComparator`(0)).toMap()
                                    val latestEntry = latestTimeMap.entries.first()
                                    // Nothing is sent unless more than two hours have passed since
                                    // the time of latestTimeMap's first entry.
                                    if (currentTime - latestEntry.value > TimeUnit.HOURS.toMillis(2)) {
                                        for (entry in lastOptimizationTimeMap) {
                                            // a category without a switch counts as enabled
                                            if (NotificationHelper.categoryMap[entry.key]?.isEnabled != false) {
                                                // Takes the later of the NotificationHelper category
                                                // time and the last optimization time, so either one
                                                // restarts the five-hour wait. A missing key counts
                                                // as 0. Example: a category time 6 h ago and an
                                                // optimization 3 h ago give 3 h, so no reminder for
                                                // that category.
                                                val latestTime = maxOf(latestTimeMap[entry.key] ?: 0L, entry.value)
                                                if (currentTime - latestTime > TimeUnit.HOURS.toMillis(5)) {
                                                    var shouldNotify = true
                                                    // A CPU reminder also needs a battery temperature of
                                                    // at least 35 °C. Below that, no break happens and
                                                    // the next category is tried.
                                                    if (entry.key == "CPU" && BatteryMonitor.readTemperature().celsius < 35) {
                                                        shouldNotify = false
                                                    }
                                                    if (TextUtils.equals(entry.key, "CPU")) {
                                                        if (shouldNotify) {
                                                            EventTracker.getInstance()
                                                                .logEvent("dev_cpu_notify_ok")
                                                        }
                                                        else {
                                                            EventTracker.getInstance()
                                                                .logEvent("dev_cpu_notify_no")
                                                        }
                                                    }
                                                    if (shouldNotify) {
                                                        // ReminderTask runs on the main thread, while the
                                                        // checks above stay on the worker thread.
                                                        GlobalScope.launch(Dispatchers.Main) {
                                                            ReminderTask(
                                                                entry,
                                                                latestTimeMap,
                                                                currentTime
                                                            ).execute()
                                                        }
                                                        // Leaves the loop after the first category that
                                                        // qualifies, so one check sends at most one
                                                        // reminder.
                                                        break
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    val mCheckDelay = TimeUnit.MINUTES.toMillis(5)
                    // Removing pending copies first keeps a single scheduled check, even if
                    // onCreate has just queued one.
                    workerHandler.removeMessages(1)
                    workerHandler.sendEmptyMessageDelayed(1, mCheckDelay)
                    return true
                }
            }
            return false
        }
    }

    /**
     * Counts speed updates between rebuilds of the notification views.
     */
    private var tickCount = 0
    private val maxTicks = 1
    private var notification: NotifyInfo? = null

    override fun onCreate() {
        super.onCreate()
        running = true

        val context: Context = applicationContext
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannelHelper(
                NotificationChannelHelper.ChannelConfig().apply {
                    id = "notification_tools"
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        enableVibration = false
                        enableLights = false
                        soundUri = null
                        soundAttributes = null
                        playSound = true
                        importance = NotificationChannelHelper.importanceMin
                    }
                    name = "Notification Tools"
                    description = "Notification Tools"
                }
            )
                .createChannel(context)
            NotificationChannelHelper(
                NotificationChannelHelper.ChannelConfig().apply {
                    id = "notification_reminder"
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        enableVibration = false
                        enableLights = false
                        soundUri = null
                        soundAttributes = null
                        playSound = true
                        importance = NotificationChannelHelper.importanceMax
                    }
                    name = "Notification Reminder"
                    description = "Notification Reminder"
                }
            )
                .createChannel(context)
        }

        // Posts the notification before speed updates are subscribed, because onBytesChanged does
        // nothing while notification is null.
        notification = NotificationHelper.updateForegroundNotification(this, notification)
        // Delay 0 runs the first check as soon as the worker thread is free. removeMessages drops
        // any check that is already queued.
        workerHandler.removeMessages(1)
        workerHandler.sendEmptyMessageDelayed(1, 0L)
        SpeedMonitor.getInstance().addListener(this)
    }

    override fun onDestroy() {
        // Mirrors the addListener call in onCreate, so this instance stops receiving speed updates
        // as it is torn down.
        SpeedMonitor.getInstance().removeListener(this)
        super.onDestroy()
        running = false
    }

    override fun onTextChanged(rxSpeed: String, txSpeed: String) {

    }

    override fun onBytesChanged(rxSpeed: Long, txSpeed:Long) {
        // While the screen is off, updates are dropped and the tick counter does not advance.
        if (!ScreenController.getInstance().screenOn) {
            return
        }

        if (notification != null) {
            tickCount += 1
            // The views are built afresh every other tick; the speeds are set on every tick.
            if (tickCount > maxTicks) {
                tickCount = 0
                // Passing null instead of the current value asks for new views. The result
                // replaces notification before the speeds are written into it.
                notification = NotificationHelper.updateForegroundNotification(this, null)
            }
            val rv = notification?.remoteViews
            rv?.setTextViewText(R.id.tv_rx, formatSize(rxSpeed))
            rv?.setTextViewText(R.id.tv_tx, formatSize(txSpeed))
            NotificationHelper.updateForegroundNotification(this, notification)
        }
    }

    /**
     * Formats a bytes-per-second rate to one decimal place. Above 100 MB it divides by 1048576,
     * and above 100 KB by 1024 twice; both give MB/s. Anything else is shown in KB/s. Examples:
     * 51200 gives 50.0KB/s, and 204800 gives 0.2MB/s.
     */
    fun formatSize(bytes: Long): String {
        val df = DecimalFormat("#0.0")
        val kiloByte = bytes / 1024.0
        return if (bytes > 1048576 * 100) {
            df.format(bytes / 1048576.0).toString() + "MB/s"
        } else if (bytes > 1024 * 100) {
            df.format(kiloByte / 1024).toString() + "MB/s"
        } else {
            df.format(kiloByte).toString() + "KB/s"
        }
    }
}
