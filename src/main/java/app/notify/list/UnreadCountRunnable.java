package app.notify.list;

import app.notify.core.NotifyController;
import app.notification.db.NotificationDao;
import app.notification.db.NotificationDaoImpl;
import app.notify.util.WorkerThreads;

import com.lorvatec.libs.notify.bean.Notification;

import androidx.paging.PagedList;

public class UnreadCountRunnable implements Runnable {
    public final ListDataObserver listener;
    public final PagedList<Notification> pagedList;

    public UnreadCountRunnable(ListDataObserver listener, PagedList<Notification> pagedList) {
        this.listener = listener;
        this.pagedList = pagedList;
    }

    /**
     * Runs on the worker thread and makes one database count per item, so repeated packages are
     * queried again. The adapter and listener are then updated on the main thread, the only thread
     * allowed to touch views.
     */
    @Override
    public void run() {
        for (Notification notification : pagedList) {
            // Placeholders (rows not loaded yet) are null.
            if (notification == null) {
                continue;
            }
            NotificationDao dao = NotifyController.ControllerHolder.instance.dao;
            int unreadCount = ((NotificationDaoImpl) dao).countUnread(notification.pkg);
            notification.unreadCount = unreadCount;
        }

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // 刷新
                listener.adapter.submitList(pagedList);

                if (listener.adapter.listLoadListener != null) {
                    listener.adapter.listLoadListener.onListLoaded(pagedList);
                }
            }
        };
        WorkerThreads.mainHandler.post(runnable);

    }
}
