/*
 * Writes an existing notification record back through the DAO's update adapter in one Room
 * transaction on the calling thread. If isNotify was set, it then notifies the change listeners,
 * and in every successful run it posts the callback.
 */
package app.notify.core;

import app.notification.db.NotificationDaoImpl;
import com.lorvatec.libs.notify.bean.Notification;

public class SaveNotificationTask implements Runnable {

    public final NotifyController owner;
    public final Notification notification;
    public final boolean refresh;
    public final NotifyController.Callback<Void> callback;

    public SaveNotificationTask(NotifyController owner, Notification notification, boolean isNotify, NotifyController.Callback<Void> callback) {
        this.owner = owner;
        this.notification = notification;
        this.refresh = isNotify;
        this.callback = callback;
    }

    @Override
    public void run() {
        NotificationDaoImpl dao = (NotificationDaoImpl) owner.dao;
        dao.roomDatabase.assertNotSuspendingTransaction();
        dao.roomDatabase.beginTransaction();
        try {
            // The update adapter matches the row by primary key, so a record that was never
            // inserted is not added here.
            dao.updateAdapter.handle(notification);
            dao.roomDatabase.setTransactionSuccessful();
        } finally {
            dao.roomDatabase.endTransaction();
        }

        // Passing false to refreshUnread only notifies the listeners; the summary notification is
        // not rebuilt.
        if (refresh) {
            owner.refreshUnread(false);
        }
        owner.postVoidCallback(callback);
    }
}
