/*
 * Deletes all stored rows of the package of each selected notification in a list, with one Room
 * transaction per notification. It then notifies the change listeners and posts the void callback.
 * byPkgStatement supplies the shared prepared statement, so a subclass can run the same loop with
 * a different per-package statement. The callback is also posted when the list is null, empty or
 * has nothing selected.
 */
package app.notify.core;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.notification.db.NotificationDaoImpl;
import com.lorvatec.libs.notify.bean.Notification;

import java.util.ArrayList;
import java.util.List;

public class DeleteByPkgTask implements Runnable {

    public final NotifyController owner;
    public final List notifications;
    public final NotifyController.Callback<Void> callback;

    public DeleteByPkgTask(NotifyController owner, List notifications, NotifyController.Callback<Void> callback) {
        this.owner = owner;
        this.notifications = notifications;
        this.callback = callback;
    }

    /**
     * The per-package statement: deleteByPkgQuery here, markAsReadQuery in MarkPkgReadTask.
     */
    public SharedSQLiteStatement byPkgStatement(NotificationDaoImpl dao) {
        return dao.deleteByPkgQuery;
    }

    @Override
    public void run() {
        if (notifications != null && notifications.size() != 0) {
            List<Notification> selected = new ArrayList<>();
            // Each element of the raw List is cast to Notification, so every element must be one.
            for (Object o : notifications) {
                Notification notification = (Notification) o;
                if (notification == null || !notification.isSelect) {
                    continue;
                }
                // selected holds the notifications whose packages will be deleted.
                selected.add(notification);
            }

            if (selected.size() == 0) {
                owner.postVoidCallback(callback);
                return;
            }

            for (Notification notification : selected) {
                NotificationDaoImpl dao = (NotificationDaoImpl) owner.dao;
                String pkg = notification.pkg;
                dao.roomDatabase.assertNotSuspendingTransaction();
                // The statement comes from the SharedSQLiteStatement cache and is released in the
                // finally block. If it were not released, later acquire calls would build a fresh
                // statement instead of reusing this one.
                SupportSQLiteStatement statement = byPkgStatement(dao).acquire();
                // A null package is bound as SQL NULL because bindString does not accept a null
                // value.
                if (pkg == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, pkg);
                }
                // Each package is deleted in its own transaction. If one delete throws, the
                // packages already deleted stay deleted, and the refresh and callback below are
                // skipped.
                dao.roomDatabase.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    dao.roomDatabase.setTransactionSuccessful();
                } finally {
                    dao.roomDatabase.endTransaction();
                    byPkgStatement(dao).release(statement);
                }
            }

            // Passing false only notifies the change listeners; the summary notification is not
            // rebuilt.
            owner.refreshUnread(false);

            owner.postVoidCallback(callback);
        } else {
            owner.postVoidCallback(callback);
        }
    }

};
