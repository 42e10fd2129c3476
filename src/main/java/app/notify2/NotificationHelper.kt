/*
 * Routes taps on app notifications to the matching result screen, builds and refreshes the
 * persistent tool notification, and posts notifications. bindActionButton gives each button of the
 * tool layout a PendingIntent to StartActivity that carries a "category" extra and "from" = 1.
 * handleNotificationIntent then either opens the screen directly through openCategoryActivity or,
 * when no activity is started, relaunches StartActivity with that same intent.
 * updateForegroundNotification builds the layout once and expects the returned NotifyInfo back on
 * later calls, after which it only swaps the battery icon. getCategoryTime reads the per-category
 * times that ReminderTask.execute stores in the app preferences under the same keys.
 */
package app.notify2

import android.app.Activity
import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.battery.BatteryUtils
import app.experiment.EventTracker
import app.feature.FeatureSwitch
import app.lifecycle.ActivityTracker
import com.lorvatec.booster.free.MainApp
import com.lorvatec.booster.free.StartActivity
import com.lorvatec.booster.free.ui.permission.AppPermission
import com.lorvatec.booster.free.ui.permission.PermissionDetailActivity
import com.lorvatec.booster.free.ui.result.BatteryResultActivity
import com.lorvatec.booster.free.ui.result.BoostResultActivity
import com.lorvatec.booster.free.ui.result.CpuResultActivity
import com.lorvatec.booster.free.ui.result.JunkResultActivity
import com.lorvatec.booster.free.ui.result.NetSpeedActivity
import com.lorvatec.libs.flashlight.FlashLightActivity
import com.booster.free.R

object NotificationHelper {
    // Reminders wait until 5 h after the app was installed (NLService).
    val startTime = MainApp.appContext.packageManager.getPackageInfo(MainApp.appContext.packageName, 0).firstInstallTime

    /**
     * Covers only the four reminder categories that getCategoryTime and ReminderTask accept; the
     * flashlight, net speed and install categories have no entry.
     */
    val categoryMap: Map<String, FeatureSwitch> = mapOf(
        "BATTERY" to FeatureSwitch.BATTERY_ERROR,
        "CPU" to FeatureSwitch.CPU,
        "JUNK" to FeatureSwitch.JUNK,
        "BOOST" to FeatureSwitch.BOOST,
    )
    /**
     * JvmStatic exposes this as a plain static method to Java callers.
     */
    @JvmStatic
    fun handleNotificationIntent(context: Context, intent: Intent) {
        // When an activity is already started, the result screen opens at once; otherwise the app
        // goes through StartActivity first, and the same intent is reused so its "category" and
        // "from" extras reach it.
        if (ActivityTracker.startedCount > 0) {
            openCategoryActivity(context, intent);
        } else {
            // This retargets the caller's own intent object instead of copying it.
            intent.setClass(context, StartActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent)
        }
    }

    /**
     * Builds a fresh intent, so only "from", plus "target_data" for JUNK and "permission_data" for
     * INSTALL, carry over from the incoming one. A missing or unknown category returns before
     * anything is logged or started.
     */
    fun openCategoryActivity(context: Context, intent: Intent) {
        val detailIntent = Intent()
        var logEventStr: String;
        when (intent.getStringExtra("category")) {
            "BOOST" -> {
                detailIntent.setClass(context, BoostResultActivity::class.java)
                logEventStr = "boost"
            }
            "CPU" -> {
                detailIntent.setClass(context, CpuResultActivity::class.java)
                logEventStr = "cpu"

            }
            "JUNK" -> {
                detailIntent.setClass(context, JunkResultActivity::class.java)
                // The extra is copied only when the incoming intent has it.
                intent.getStringExtra("target_data")?.let {
                    detailIntent.putExtra(
                        "target_data",
                        it
                    )
                }
                logEventStr = "junk"
            }
            "BATTERY" -> {
                detailIntent.setClass(context, BatteryResultActivity::class.java)
                logEventStr = "battery"
            }
            "INSTALL" -> {
                detailIntent.setClass(context, PermissionDetailActivity::class.java)
                detailIntent.putExtra(
                    "permission_data",
                    intent.getParcelableExtra<AppPermission>("permission_data")
                )
                logEventStr = "install"
            }
            "CATEGORY_FLASH_LIGHT" -> {
                detailIntent.setClass(context, FlashLightActivity::class.java)
                logEventStr = "flash"
            }
            "NET_SPEED" -> {
                detailIntent.setClass(context, NetSpeedActivity::class.java)
                logEventStr = "net"
            }
            else -> {
                return
            }
        }
        // For example, "BOOST" is logged as "notification_start_boost".
        logEventStr = "notification_start_$logEventStr"
        EventTracker.getInstance().logEvent(logEventStr)
        // A missing "from" is passed on as 0.
        detailIntent.putExtra("from", intent.getIntExtra("from", 0));
        // NEW_TASK is added only when the context is not an Activity, which needs it to start one.
        if (context !is Activity) detailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(detailIntent)
    }


    /**
     * Returns the last time stored for one of the four reminder categories. It gives 0 when none
     * has been stored yet and for any other key, such as "NET_SPEED".
     */
    fun getCategoryTime(key: String) = when (key) {
        "BOOST" -> {
            MainApp.getPreferences().getLong("BOOST", 0)
        }
        "CPU" -> {
            MainApp.getPreferences().getLong("CPU", 0)

        }
        "JUNK" -> {
            MainApp.getPreferences().getLong("JUNK", 0)

        }
        "BATTERY" -> {
            MainApp.getPreferences().getLong("BATTERY", 0)

        }
        else -> {
            0L
        }
    }



    /**
     * Pass null on the first call to build the views and notification. On later calls, pass back
     * the returned NotifyInfo so that only the battery icon is changed and the layout is not
     * rebuilt.
     */
    fun updateForegroundNotification(service: Service, notifyInfo: NotifyInfo?): NotifyInfo {
        val notifyInfo = notifyInfo ?: kotlin.run{
            val packageName = service.packageName
            // Each of the six buttons gets its own click PendingIntent from bindActionButton
            // before the notification is built.
            val contentView = RemoteViews(packageName, R.layout.layout_notification_foreground)
            bindActionButton(service, "BOOST", contentView, R.id.ll_action_boost)
            bindActionButton(service, "CPU", contentView, R.id.ll_action_cpu)
            bindActionButton(service, "JUNK", contentView, R.id.ll_action_clean)
            bindActionButton(service, "BATTERY", contentView, R.id.ll_action_battery)
            bindActionButton(service, "CATEGORY_FLASH_LIGHT", contentView, R.id.ll_action_flashlight)
            bindActionButton(service, "NET_SPEED", contentView, R.id.ll_action_net)
            val mBuilder =
                NotificationCompat.Builder(
                    service,
                    "notification_tools"
                )
                    .setSmallIcon(R.mipmap.ic_launcher_boost_small)
                    .setAutoCancel(true)
                    .setPriority(NotificationCompat.PRIORITY_MIN)
                    .setCustomContentView(contentView)
            val notification = mBuilder.build()
            NotifyInfo(contentView, notification)
        }

        // The level is compared as a fraction. For example, 0.75 fails 0.9 but passes 0.7, so the
        // 80 icon is shown. A value below 0 matches no branch, and the icon set earlier stays.
        val batteryLevel = BatteryUtils.getCachedBatteryLevel(service)
        if (batteryLevel >= 0.9f) {
            notifyInfo.remoteViews.setImageViewResource(R.id.iv_battery, R.drawable.ic_noti_battery_100)
        } else if (batteryLevel >= 0.7f) {
            notifyInfo.remoteViews.setImageViewResource(R.id.iv_battery, R.drawable.ic_noti_battery_80)
        } else if (batteryLevel >= 0.5f) {
            notifyInfo.remoteViews.setImageViewResource(R.id.iv_battery, R.drawable.ic_noti_battery_60)
        } else if (batteryLevel >= 0.3f) {
            notifyInfo.remoteViews.setImageViewResource(R.id.iv_battery, R.drawable.ic_noti_battery_40)
        } else if (batteryLevel >= 0.1f) {
            notifyInfo.remoteViews.setImageViewResource(R.id.iv_battery, R.drawable.ic_noti_battery_20)
        } else if (batteryLevel >= 0.0f) {
            notifyInfo.remoteViews.setImageViewResource(R.id.iv_battery, R.drawable.ic_noti_battery_0)
        }

        // The fixed id 2001 makes each call replace the same notification, and passing the Service
        // makes showNotification use startForeground.
        showNotification(service, 2001, notifyInfo.notify)
        return notifyInfo
    }



    fun bindActionButton(
        context: Context,
        category: String, remoteViews: RemoteViews, viewId: Int
    ) {
        val intent = Intent(context, StartActivity::class.java)

        intent.putExtra("from", 1);
        intent.putExtra("category", category);
        // PendingIntents that differ only in extras count as the same one, and FLAG_UPDATE_CURRENT
        // would then overwrite the category. Distinct request codes (BOOST 1 to NET_SPEED 6) keep
        // each button opening its own category. Unknown categories share 0.
        val requestCode = when (category) {
            "BOOST" -> {
                1
            }
            "CPU" -> {
                2
            }
            "JUNK" -> {
                3

            }
            "BATTERY" -> {
                4
            }
            "CATEGORY_FLASH_LIGHT" -> {
                5
            }
            "NET_SPEED" -> {
                6
            }
            else -> {
                0
            }
        }
        remoteViews.setOnClickPendingIntent(
            viewId, PendingIntent.getActivity(
                context,
                requestCode,
                intent, PendingIntent.FLAG_UPDATE_CURRENT
            )
        )

    }

    /**
     * A Service is promoted to the foreground with this notification; any other context only posts
     * it. Either way, reusing an id replaces the earlier notification.
     */
    fun showNotification(context: Context, id: Int, notification: Notification) {
        if(context is Service) {
            context.startForeground(id, notification);
        } else {
            with(NotificationManagerCompat.from(context)) {
                notify(id, notification)
            }
        }
    }

}
