package app.notify.detail;

import app.notify.core.NotifyController;

import com.lorvatec.libs.notify.bean.Notification;
import com.lorvatec.libs.notify.ui.detail.DetailActivity;

public class DetailLoadCallback implements NotifyController.Callback {
    public final DetailActivity activity;

    public DetailLoadCallback(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        // The result must be a Notification, or this cast throws ClassCastException.
        Notification notification = (Notification) result;
        activity.notification = notification;
        activity.refreshUi(false);
        Notification current = activity.notification;
        if (!current.readStatus) {
            // 只要有未读的，要标记一下
            NotifyController controller = NotifyController.ControllerHolder.instance;
            MarkReadCallback callback = new MarkReadCallback(this);
            // The flag is set before the controller call, and set again on the same object when
            // the delayed refresh runs.
            current.readStatus = true;
            controller.saveNotification(current, true, callback);
        }
    }
}
