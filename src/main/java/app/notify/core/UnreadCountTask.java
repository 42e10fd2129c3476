/*
 * Runs one Room count query for Notification rows whose readStatus is 0, then posts the number to
 * the callback through the main handler. The pooled query is acquired before the cursor opens and
 * released with it in the finally block, so it goes back to Room even when reading fails.
 */
package app.notify.core;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import app.notification.db.NotificationDaoImpl;
import app.notify.util.WorkerThreads;

/**
 * Counts all unread rows on the calling thread. The result is delivered on the main thread.
 */
public class UnreadCountTask implements Runnable {

    public final NotifyController owner;
    public final NotifyController.Callback<Integer> callback;

    public UnreadCountTask(NotifyController owner, NotifyController.Callback<Integer> callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void run() {
        NotificationDaoImpl dao = (NotificationDaoImpl) owner.dao;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM Notification WHERE readStatus = 0", 0);
        Cursor cursor = DBUtil.query(dao.roomDatabase, query, false);
        final int count;
        try {
            // An empty cursor counts as zero unread.
            count = cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
        WorkerThreads.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(count);
            }
        });
    }
}
