/*
 * Only byPkgStatement is overridden, so everything else runs as in DeleteByPkgTask, but with the
 * DAO's markAsReadQuery as the per-package statement.
 */
package app.notify.core;

import androidx.room.SharedSQLiteStatement;

import app.notification.db.NotificationDaoImpl;

import java.util.List;

/**
 * Grouped mode's "mark read": every stored row of each selected item's package is marked read.
 */
public class MarkPkgReadTask extends DeleteByPkgTask {

    public MarkPkgReadTask(NotifyController owner, List notifications, NotifyController.Callback<Void> callback) {
        super(owner, notifications, callback);
    }

    @Override
    public SharedSQLiteStatement byPkgStatement(NotificationDaoImpl dao) {
        return dao.markAsReadQuery;
    }
}
