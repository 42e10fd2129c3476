/*
 * Loads one stored notification by id with a raw Room query on the calling thread. It posts the
 * result to the callback on WorkerThreads.mainHandler, or posts null when no row matches.
 */
package app.notify.core;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import app.notification.db.NotificationDaoImpl;
import app.notify.util.WorkerThreads;
import com.lorvatec.libs.notify.bean.Notification;

public class LoadNotificationTask implements Runnable {

    public final NotifyController owner;
    public final long notificationId;
    public final NotifyController.Callback<Notification> callback;

    public LoadNotificationTask(NotifyController owner, long notificationId, NotifyController.Callback<Notification> callback) {
        this.owner = owner;
        this.notificationId = notificationId;
        this.callback = callback;
    }

    @Override
    public void run() {
        NotificationDaoImpl dao = (NotificationDaoImpl) owner.dao;
        // The query object comes from Room's pool, sized for one bound argument. It is released in
        // the finally block together with the cursor, so the pool gets it back even if converting
        // the row throws.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Notification WHERE id = ?", 1);
        query.bindLong(1, notificationId);
        dao.roomDatabase.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(dao.roomDatabase, query, false);
        Notification loaded;
        try {
            // Only the first row is converted; an empty cursor yields null.
            loaded = cursor.moveToFirst() ? dao.cursorToNotification(cursor) : null;
        } finally {
            cursor.close();
            query.release();
        }
        final Notification notification = loaded;

        Runnable r = new Runnable() {
            @Override
            public void run() {
                callback.onResult(notification);
            }
        };

        WorkerThreads.mainHandler.post(r);
    }

}
