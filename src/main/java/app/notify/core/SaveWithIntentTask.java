/*
 * Inserts a new notification record in a Room transaction and remembers the content intent of the
 * posted notification under the new row id. It then rebuilds the unread summary and posts the
 * callback.
 */
package app.notify.core;

import android.app.PendingIntent;

import app.notification.db.NotificationDaoImpl;
import com.lorvatec.libs.notify.bean.Notification;

public class SaveWithIntentTask implements Runnable {

    public final NotifyController owner;
    public final Notification notification;
    public final PendingIntent intent;
    public final NotifyController.Callback<Void> callback;

    public SaveWithIntentTask(NotifyController owner, Notification notification, PendingIntent intent, NotifyController.Callback<Void> callback) {
        this.owner = owner;
        this.notification = notification;
        this.intent = intent;
        this.callback = callback;
    }

    @Override
    public void run() {
        NotificationDaoImpl dao = (NotificationDaoImpl) owner.dao;
        dao.roomDatabase.assertNotSuspendingTransaction();
        dao.roomDatabase.beginTransaction();
        Long id;
        try {
            // insertAndReturnId returns the new row's id. That id becomes the key in
            // pendingIntents, so a stored record can later be matched to the intent of the
            // notification it came from.
            id = dao.insertionAdapter.insertAndReturnId(notification);
            dao.roomDatabase.setTransactionSuccessful();
        } finally {
            dao.roomDatabase.endTransaction();
        }
        // A notification without a content intent is still saved, but it gets no pendingIntents
        // entry.
        if (intent != null) {
            owner.pendingIntents.put(id, intent);
        }

        // Passing true makes refreshUnread post the summary notification as well as notify the
        // listeners.
        owner.refreshUnread(true);
        owner.postVoidCallback(callback);
    }
}
