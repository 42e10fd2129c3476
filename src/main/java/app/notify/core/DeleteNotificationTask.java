/*
 * Runs synchronously on the caller's thread: the delete commits first, and only afterwards is the
 * unread state refreshed and the callback posted.
 */
package app.notify.core;

import app.notification.db.NotificationDaoImpl;
import com.lorvatec.libs.notify.bean.Notification;

/**
 * Deletes the given notification's row through deleteAdapter in one transaction, then refreshes
 * listeners without posting the summary.
 */
public class DeleteNotificationTask implements Runnable {

    public final NotifyController owner;
    public final Notification notification;
    public final NotifyController.Callback<Void> callback;

    public DeleteNotificationTask(NotifyController owner, Notification notification, NotifyController.Callback<Void> callback) {
        this.owner = owner;
        this.notification = notification;
        this.callback = callback;
    }

    @Override
    public void run() {
        NotificationDaoImpl dao = (NotificationDaoImpl) owner.dao;
        // Room throws here when the thread is inside a coroutine transaction, keeping this
        // blocking begin and end pair out of one.
        dao.roomDatabase.assertNotSuspendingTransaction();
        dao.roomDatabase.beginTransaction();
        try {
            dao.deletionAdapter.handle(notification);
            dao.roomDatabase.setTransactionSuccessful();
        } finally {
            // If handle throws, ending without success rolls the delete back and the exception
            // skips the refresh and callback.
            dao.roomDatabase.endTransaction();
        }
        owner.refreshUnread(false);
        owner.postVoidCallback(callback);
    }

};
