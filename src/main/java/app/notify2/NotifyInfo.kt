/*
 * Pairs a notification with its RemoteViews so the layout can be changed and posted again.
 */
package app.notify2

import android.app.Notification
import android.widget.RemoteViews

data class NotifyInfo(var remoteViews: RemoteViews, var notify: Notification)
