/*
 * Sends one reminder for a single category and records when it was sent. execute first stores
 * currentTime under the category key, which getCategoryTime later reads, then picks the icon and
 * tip for CPU, JUNK, BOOST or BATTERY and stops for any other key. Below Android 10 with the
 * screen off, it opens ReminderActivity instead of posting. Otherwise it posts a notification
 * whose tap sends a broadcast to ReminderNotificationBroadcastReceiver carrying the category,
 * "from" = 2 and the notification id.
 */
package app.notify2

import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import app.experiment.EventTracker
import app.experiment.screen.ScreenController
import com.lorvatec.booster.free.MainApp
import com.lorvatec.booster.free.notification.ReminderNotificationBroadcastReceiver
import com.lorvatec.booster.free.ui.reminder.ReminderActivity
import com.booster.free.R
import kotlinx.coroutines.CoroutineScope

class ReminderTask(
    var categoryEntry: Map.Entry<String, Long>,
    var categories: Map<String, Long>,
    var currentTime: Long
) {
    lateinit var scope: CoroutineScope
    open fun execute() {
        // This is written before the category check, so an unsupported key still gets its time
        // recorded.
        MainApp.getPreferences().edit().putLong(categoryEntry.key, currentTime).apply()
        val context = MainApp.appContext
        val category = categoryEntry.key!!


        val remoteViews = RemoteViews(context.packageName, R.layout.notification_remind)
        val smallRemoteViewIcon: Int
        val imageRemoteViewIcon: Int
        val tips: String;
        var requestCode = 0
        when (category) {
            "CPU" -> {
                smallRemoteViewIcon = R.drawable.ic_notify_cpu_small
                imageRemoteViewIcon = R.drawable.ic_item_cpu
                tips = context.getString(R.string.notify_dialog_cpu_tip)
                requestCode = 2;
            }
            "JUNK" -> {
                smallRemoteViewIcon = R.drawable.ic_notify_junk_small
                imageRemoteViewIcon = R.drawable.ic_item_junk
                tips = context.getString(R.string.notify_dialog_junk_tip)
                requestCode = 3
            }
            "BOOST" -> {
                smallRemoteViewIcon = R.drawable.ic_notify_boost_small
                imageRemoteViewIcon = R.drawable.ic_item_boost
                tips = context.getString(R.string.notify_dialog_boost_tip)
                requestCode = 1
            }
            "BATTERY" -> {
                smallRemoteViewIcon = R.drawable.ic_notify_battery_small
                imageRemoteViewIcon = R.drawable.ic_item_battery
                tips = context.getString(R.string.notify_dialog_battery_tip)
                requestCode = 4;
            }
            else -> {
                return
            }
        }


        remoteViews.setImageViewResource(R.id.notify_reminder_icon, imageRemoteViewIcon)
        remoteViews.setTextViewText(R.id.notify_reminder_tip, tips)


        // On Android 10 and later, the activity branch is skipped and a notification is always
        // posted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (!ScreenController.getInstance().isScreenOn()) {
                // The whole string is lowercased, so "CPU" logs "reminder_cpu_sendacti".
                val logEventStr = "reminder_${category}_sendActi".lowercase()
                EventTracker.getInstance().logEvent(logEventStr)
                val detailIntent = Intent(context, ReminderActivity::class.java)
                detailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                detailIntent.putExtra("from", 2);
                detailIntent.putExtra("category", category);
                context.startActivity(detailIntent)
                return
            }
        }
        val logEventStr = "reminder_${category}_sendNoti".lowercase()
        EventTracker.getInstance().logEvent(logEventStr)

        // BOOST (code 1) posts as 2003 and BATTERY (code 4) as 2006, so each category keeps its
        // own notification apart from the tool notification 2001.
        val notification_id = 2002 + requestCode;
        // The per-category request code keeps one category's broadcast extras from overwriting
        // another's under FLAG_UPDATE_CURRENT.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            requestCode,
            Intent(
                context,
                ReminderNotificationBroadcastReceiver::class.java
            ).also { intent ->
                intent.putExtra("from", 2);
                intent.putExtra("category", category);
                // Tells the receiver which notification id the tap came from.
                intent.putExtra("notification_id", notification_id);
            },
            PendingIntent.FLAG_UPDATE_CURRENT
        )

        val mBuilder =
            NotificationCompat.Builder(context, "notification_reminder")
                .setSmallIcon(smallRemoteViewIcon)
                .setAutoCancel(true)
                .setGroupSummary(false)
                .setGroup("group")
                .setContentIntent(pendingIntent)
                .setCustomContentView(remoteViews)
                .setContentIntent(pendingIntent)
                .setPriority(Notification.PRIORITY_MAX)
        val notification = mBuilder.build()

        // The application context is not a Service, so this goes through
        // NotificationManagerCompat.notify.
        NotificationHelper.showNotification(context, notification_id, notification)

    }
}
