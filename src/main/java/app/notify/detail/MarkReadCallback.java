package app.notify.detail;

import app.notify.core.NotifyController;

public class MarkReadCallback implements NotifyController.Callback {
    public final DetailLoadCallback detailCallback;

    public MarkReadCallback(DetailLoadCallback detailCallback) {
        this.detailCallback = detailCallback;
    }

    /**
     * The result is unused; posting on a view keeps the refresh on the UI thread.
     */
    @Override
    public void onResult(Object result) {
        // 标记完成后，延迟刷新界面
        detailCallback.activity.appName.postDelayed(new MarkReadRunnable(
                this), 500);

    }
}
