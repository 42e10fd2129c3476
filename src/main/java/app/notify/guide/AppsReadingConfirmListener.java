/*
 * Confirms marking the rows selected in an AppsActivity as read: it shows a read loading overlay,
 * passes the selected notifications to a MarkSelectedReadTask posted on the worker handler, and
 * closes the read dialog. The overlay is hidden only from the task's callback, so it stays up
 * until the task reports back.
 */
package app.notify.guide;

import android.content.DialogInterface;

import app.notify.core.MarkSelectedReadTask;
import app.notify.core.NotifyController;
import app.notify.core.StringResources;
import app.notify.util.WorkerThreads;

import com.lorvatec.libs.notify.bean.Notification;
import com.lorvatec.libs.notify.ui.main.AppsActivity;

import androidx.paging.PagedList;

public class AppsReadingConfirmListener implements DialogInterface.OnClickListener {

    // field *********************************************************************

    public final AppsActivity activity;
    // constructor ***************************************************************

    public AppsReadingConfirmListener(AppsActivity activity) {
        this.activity = activity;
    }

    // implements DialogInterface.OnClickListener ********************************

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        AppsActivity.showReadLoading(activity, StringResources._history_dialog_reading);
        final NotifyController controller = NotifyController.ControllerHolder.instance;
        // The selection is fetched once, at click time, and passed to the task as it stands then.
        final PagedList<Notification> notifications = activity.adapter.getSelectedItems();
        final NotifyController.Callback callback = new NotifyController.Callback<Void>() {
            @Override
            public void onResult(final Void result) {
                AppsActivity.hideReadLoading(activity);
            }
        };
        final MarkSelectedReadTask task = new MarkSelectedReadTask(controller, notifications, callback);
        // The worker handler runs the task. The callback then hides the loading overlay.
        WorkerThreads.workerHandler.post(task);
        // Closes readDialog, the same dialog AppsCancelListener dismisses, right after posting; it
        // does not wait for any row to be marked read.
        activity.readDialog.dismiss();
    }

}
