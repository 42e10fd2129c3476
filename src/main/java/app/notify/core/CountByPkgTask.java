/*
 * Counts the unread stored notifications of one package on the calling thread, then hands the
 * count to the callback by posting it to WorkerThreads.mainHandler.
 */
package app.notify.core;

import app.notification.db.NotificationDaoImpl;
import app.notify.util.WorkerThreads;

public class CountByPkgTask implements Runnable {

    public final NotifyController owner;
    public final String pkg;
    public final NotifyController.Callback<Integer> callback;

    public CountByPkgTask(NotifyController owner, String pkg, NotifyController.Callback<Integer> callback) {
        this.owner = owner;
        this.pkg = pkg;
        this.callback = callback;
    }

    @Override
    public void run() {
        // The cast relies on owner.dao being a NotificationDaoImpl. The count is final so the
        // posted Runnable can capture it.
        final int count = ((NotificationDaoImpl) owner.dao).countUnread(pkg);

        Runnable r = new Runnable() {
            @Override
            public void run() {
                callback.onResult(count);
            }
        };

        WorkerThreads.mainHandler.post(r);
    }
}
