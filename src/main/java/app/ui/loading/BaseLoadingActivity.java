package app.ui.loading;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * 需要loading功能的界面，继承这个
 */
public class BaseLoadingActivity extends AppCompatActivity {

    public LoadingDialog loadingDialog;
    public long loadStartTime = 0;

    /**
     * The dialog is created once with the first message. Later calls reuse it, so a different
     * messageId does not change the text shown.
     */
    public void showLoading(int messageId) {
        String message = getString(messageId);
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, message);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
            // The start time is taken only when the dialog actually appears, so repeated calls do
            // not extend the minimum display.
            loadStartTime = System.currentTimeMillis();
        }
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            if (isFinishing()) {
                return;
            }
            long elapsed = System.currentTimeMillis() - loadStartTime;
            // A dialog shown for under 500 ms stays up until 500 ms have passed so it does not
            // flash. For example, hidden after 200 ms, it closes 300 ms later.
            if (elapsed > MINIMUM_LOADING_TIME) {
                loadingDialog.dismiss();
            } else {
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Checked again because the activity may finish, or the user may close the
                        // dialog, during the delay.
                        if (isFinishing()) {
                            return;
                        }
                        if (!loadingDialog.isShowing()) {
                            return;
                        }
                        loadingDialog.dismiss();
                    }
                }, MINIMUM_LOADING_TIME - elapsed);
            }
        }
    }

    private static final long MINIMUM_LOADING_TIME = 500;
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    public CloseReceiver closeReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        closeReceiver = new CloseReceiver();
        LocalBroadcastManager.getInstance(this).registerReceiver(closeReceiver, closeFilter);
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(closeReceiver);
        super.onDestroy();
    }

    public static final IntentFilter closeFilter = new IntentFilter("ACTION_CLOSE_OTHER_ACTIVITY");

    /**
     * Finishes this activity on any broadcast it receives; the filter limits that to this action.
     */
    public class CloseReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            BaseLoadingActivity.this.finish();
        }
    }
}
