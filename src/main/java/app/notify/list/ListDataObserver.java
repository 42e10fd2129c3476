package app.notify.list;

import app.notify.util.WorkerThreads;

import com.lorvatec.libs.notify.bean.Notification;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

public class ListDataObserver implements Observer<PagedList<Notification>> {

    public final NotifyListAdapter adapter;

    public ListDataObserver(NotifyListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onChanged(PagedList<Notification> notifications) {
        // In unread-count mode the list reaches the adapter only after unread counts are filled in
        // on the worker thread, so badges bind with loaded counts.
        if (adapter.showUnreadCount) {
            // 在线程里刷未读数
            UnreadCountRunnable runnable = new UnreadCountRunnable(this, notifications);
            WorkerThreads.workerHandler.post(runnable);
        } else {
            adapter.submitList(notifications);

            if (adapter.listLoadListener != null) {
                adapter.listLoadListener.onListLoaded(notifications);
            }
        }
    }
}
