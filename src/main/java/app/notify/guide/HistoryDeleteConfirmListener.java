/*
 * Confirms deleting the selection in a HistoryActivity: it shows a delete loading overlay, posts a
 * delete task for the selected notifications on the worker handler, and closes the delete dialog
 * at once. The task chosen depends on whether the list is grouped by app, but both report back
 * through one callback, the only place the overlay is hidden.
 */
package app.notify.guide;

import android.content.DialogInterface;

import app.notify.core.DeleteSelectedTask;
import app.notify.core.DeleteByPkgTask;
import app.notify.core.NotifyController;
import app.notify.core.StringResources;
import app.notify.util.WorkerThreads;

import com.lorvatec.libs.notify.bean.Notification;
import com.lorvatec.libs.notify.ui.main.HistoryActivity;

import androidx.paging.PagedList;

public class HistoryDeleteConfirmListener implements DialogInterface.OnClickListener {

    // field *********************************************************************

    public final HistoryActivity activity;

    // constructor ***************************************************************

    public HistoryDeleteConfirmListener(HistoryActivity activity) {
        this.activity = activity;
    }

    // implements DialogInterface.OnClickListener ********************************

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        HistoryActivity.showDeleteLoading(activity, StringResources._history_dialog_delete);
        // Shared by both branches. The callback hides the loading overlay once either task reports
        // done.
        final NotifyController.Callback callback = new NotifyController.Callback<Void>() {
            @Override
            public void onResult(final Void result) {
                HistoryActivity.hideDeleteLoading(activity);
            }
        };
        // When grouped by app, the selection goes to DeleteByPkgTask (all rows of each package).
        // Otherwise it goes to DeleteSelectedTask.
        if (activity.groupByApp) {
            final NotifyController controller = NotifyController.ControllerHolder.instance;
            // Both branches read the selection once, at click time, from the same adapter; only
            // the task class differs.
            final PagedList<Notification> notifications = activity.adapter.getSelectedItems();
            final DeleteByPkgTask task = new DeleteByPkgTask(controller, notifications, callback);
            // Posting only queues the task and returns at once, so the dialog below closes while
            // the delete may still be running.
            WorkerThreads.workerHandler.post(task);
        } else {
            final NotifyController controller = NotifyController.ControllerHolder.instance;
            final PagedList<Notification> notifications = activity.adapter.getSelectedItems();
            final DeleteSelectedTask task = new DeleteSelectedTask(controller, notifications, callback);
            WorkerThreads.workerHandler.post(task);
        }
        // Dismissing here, not in the callback, leaves the overlay as the only sign that the
        // delete is still in progress.
        activity.deleteDialog.dismiss();
    }

}
