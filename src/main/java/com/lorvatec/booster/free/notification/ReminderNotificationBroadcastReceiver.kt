/*
 * Handles a tap on a reminder notification. It logs the click, cancels the notification, tries to
 * collapse the status bar, then forwards the same intent, extras included, to StartActivity.
 */
package com.lorvatec.booster.free.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import com.lorvatec.booster.free.StartActivity
import java.lang.reflect.Method
import app.experiment.EventTracker
import app.lifecycle.AppContext

class ReminderNotificationBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (null != context && null != intent) {
            // A missing extra yields null, which string concatenation turns into the event name
            // reminder_null_click_noti.
            val categoryName = intent.getStringExtra("category")
            EventTracker.getInstance().logEvent(("reminder_" + categoryName + "_click_noti").lowercase())
            // Cancelled with a null tag, so only an untagged notification with this id is removed.
            // Any failure is ignored.
            val id = intent.getIntExtra("notification_id", -1)
            try {
                NotificationManagerCompat.from(context).apply {
                    cancel(null, id)
                }
            } catch (e: Exception) {
            }
            try {
                // The statusbar service and its collapsePanels method are reached by reflection.
                // Any failure is swallowed, so the launch below still happens.
                val service: Any? = AppContext.getInstance().mContext.getSystemService("statusbar")
                if (null != service) {
                    val collapse: Method = service.javaClass.getMethod("collapsePanels")
                    collapse.invoke(service)
                }
            } catch (ex: java.lang.Exception) {
            }
            // Reusing the incoming intent keeps its extras for StartActivity. NEW_TASK is required
            // to start an activity from a receiver's context.
            intent.setClass(context, StartActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent)
        }
    }
}
