/*
 * Marks the selected, still-unread notifications of a list as read and writes them back through
 * the DAO's update adapter in one Room transaction. It then notifies the change listeners and
 * posts the void callback. The callback is also posted when the list is null or empty or no entry
 * qualifies.
 */
package app.notify.core;

import app.notification.db.NotificationDaoImpl;
import com.lorvatec.libs.notify.bean.Notification;

import java.util.ArrayList;
import java.util.List;

public class MarkSelectedReadTask implements Runnable {

    public final NotifyController owner;
    public final List notifications;
    public final NotifyController.Callback<Void> callback;

    public MarkSelectedReadTask(NotifyController owner, List notifications, NotifyController.Callback<Void> callback) {
        this.owner = owner;
        this.notifications = notifications;
        this.callback = callback;
    }

    @Override
    public void run() {

        if (notifications != null && notifications.size() != 0) {
            List<Notification> updates = new ArrayList<>();
            for (Object o : notifications) {
                Notification notification = (Notification) o;
                // The objects in the caller's list are changed before the write, so readStatus is
                // already true in memory even if the update below fails. Entries that are already
                // read are left out, so they are not rewritten.
                if (notification != null && !notification.readStatus && notification.isSelect) {
                    notification.readStatus = true;
                    updates.add(notification);
                }
            }

            if (updates.size() == 0) {
                owner.postVoidCallback(callback);
                return;
            }

            NotificationDaoImpl dao = (NotificationDaoImpl) owner.dao;
            dao.roomDatabase.assertNotSuspendingTransaction();
            dao.roomDatabase.beginTransaction();
            try {
                // The update adapter matches rows by primary key, and all updated rows commit
                // together when the transaction succeeds.
                dao.updateAdapter.handleMultiple(updates);
                dao.roomDatabase.setTransactionSuccessful();
            } finally {
                dao.roomDatabase.endTransaction();
            }

            owner.refreshUnread(false);

            owner.postVoidCallback(callback);
        } else {
            owner.postVoidCallback(callback);
        }

    }
};
