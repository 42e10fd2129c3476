/*
 * Confirms marking the selection in a HistoryActivity as read: it shows a read loading overlay,
 * posts a mark-read task for the selected notifications on the worker handler, and closes the read
 * dialog at once. Grouping by app picks a per-package task, otherwise a per-notification task, and
 * the one shared callback is the only place the overlay is hidden.
 */
package app.notify.guide;

import android.content.DialogInterface;

import app.notify.core.MarkPkgReadTask;
import app.notify.core.MarkSelectedReadTask;
import app.notify.core.NotifyController;
import app.notify.core.StringResources;
import app.notify.util.WorkerThreads;

import com.lorvatec.libs.notify.bean.Notification;
import com.lorvatec.libs.notify.ui.main.HistoryActivity;

import androidx.paging.PagedList;

public class HistoryReadingConfirmListener implements DialogInterface.OnClickListener {

    // field *********************************************************************

    public final HistoryActivity activity;

    // constructor ***************************************************************

    public HistoryReadingConfirmListener(HistoryActivity activity) {
        this.activity = activity;
    }

    // implements DialogInterface.OnClickListener ********************************

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        HistoryActivity.showReadLoading(activity, StringResources._history_dialog_reading);
        // Shared by both branches. The callback hides the loading overlay once either
        // task reports done.
        final NotifyController.Callback callback = new NotifyController.Callback<Void>() {
            @Override
            public void onResult(final Void result) {
                HistoryActivity.hideReadLoading(activity);
            }
        };
        // When grouped by app, the selection goes to MarkPkgReadTask (all rows of each package read).
        // Otherwise the selected notifications go to MarkSelectedReadTask.
        if (activity.groupByApp) {
            final NotifyController controller = NotifyController.ControllerHolder.instance;
            // The selection is fetched once, at click time, from the same adapter in both
            // branches.
            final PagedList<Notification> notifications = activity.adapter.getSelectedItems();
            final MarkPkgReadTask task = new MarkPkgReadTask(controller, notifications, callback);
            // Posting only queues the task; this method returns before any row is marked read.
            WorkerThreads.workerHandler.post(task);
        } else {
            final NotifyController controller = NotifyController.ControllerHolder.instance;
            final PagedList<Notification> notifications = activity.adapter.getSelectedItems();
            final MarkSelectedReadTask task = new MarkSelectedReadTask(controller, notifications, callback);
            WorkerThreads.workerHandler.post(task);
        }
        // The read dialog closes right away, while the overlay stays up until the callback runs.
        activity.readDialog.dismiss();
    }

}
