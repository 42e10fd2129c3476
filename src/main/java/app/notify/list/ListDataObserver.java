package app.notify.list;

import app.notify.util.WorkerThreads;

import com.lorvatec.libs.notify.bean.Notification;

import n.o.t_2;
import n.u.h;

public class ListDataObserver implements t_2 {

    public final NotifyListAdapter adapter;

    public ListDataObserver(NotifyListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void a(Object o) {
        h<Notification> notifications = (h<Notification>) o;
        // In unread-only mode the list reaches the adapter only after unread counts are filled in
        // on the worker thread, so badges bind with loaded counts.
        if (adapter.unreadOnly) {
            // 在线程里刷未读数
            UnreadCountRunnable runnable = new UnreadCountRunnable(this, notifications);
            WorkerThreads.workerHandler.post(runnable);
        } else {
            adapter.a(notifications);

            if (adapter.listLoadListener != null) {
                adapter.listLoadListener.onListLoaded(notifications);
            }
        }
    }
}
