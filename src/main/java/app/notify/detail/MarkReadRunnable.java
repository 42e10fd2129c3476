package app.notify.detail;

import com.lorvatec.libs.notify.ui.detail.DetailActivity;

public class MarkReadRunnable implements Runnable {
    public final MarkReadCallback owner;

    public MarkReadRunnable(MarkReadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Posted through a view, so this runs on the UI thread after the 500 ms delay.
        DetailActivity activity = owner.detailCallback.activity;
        activity.notification.readStatus = true;
        activity.refreshUi(true);
    }
}
