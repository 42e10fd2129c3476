/*
 * Deletes the selected notifications of a list through the DAO's deletion adapter in a single Room
 * transaction, then notifies the change listeners and posts the void callback. Null and unselected
 * entries are ignored. The callback is still posted when the list is null or empty or nothing in
 * it is selected.
 */
package app.notify.core;

import app.notification.db.NotificationDaoImpl;
import com.lorvatec.libs.notify.bean.Notification;

import java.util.ArrayList;
import java.util.List;

public class DeleteSelectedTask implements Runnable {

    public final NotifyController owner;
    public final List notifications;
    public final NotifyController.Callback<Void> callback;

    public DeleteSelectedTask(NotifyController owner, List notifications, NotifyController.Callback<Void> callback) {
        this.owner = owner;
        this.notifications = notifications;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (notifications != null && notifications.size() != 0) {
            List<Notification> deletes = new ArrayList<>();
            for (Object o : notifications) {
                Notification notification = (Notification) o;
                if (notification == null || !notification.isSelect) {
                    continue;
                }
                deletes.add(notification);
            }

            if (deletes.size() == 0) {
                owner.postVoidCallback(callback);
                return;
            }

            NotificationDaoImpl dao = (NotificationDaoImpl) owner.dao;
            dao.roomDatabase.assertNotSuspendingTransaction();
            dao.roomDatabase.beginTransaction();
            try {
                // All rows are removed inside one transaction, so the deletes commit together or
                // not at all. If anything throws before setTransactionSuccessful, endTransaction
                // in the finally block rolls them back.
                dao.deletionAdapter.handleMultiple(deletes);
                dao.roomDatabase.setTransactionSuccessful();
            } finally {
                dao.roomDatabase.endTransaction();
            }
            // Listeners are notified only after the transaction has ended, so they read the
            // committed state.
            owner.refreshUnread(false);
            owner.postVoidCallback(callback);
        } else {
            owner.postVoidCallback(callback);
        }
    }

};
