/*
 * Requests BIND_NOTIFICATION_LISTENER_SERVICE with request code 0 and mode 0 through the
 * PermissionRequests builder. A denial posts an update of the analysis activity so its state is
 * refreshed; a grant does nothing in this callback, and the step tasks later check access again
 * through FunctionUsage.Utils.hasNotificationListener.
 */
package app.notify.analysis.handlers;

import android.Manifest;

import java.util.List;

import com.app.common.permission.PermissionCallback;
import com.app.common.permission.PermissionRequest;
import com.app.common.permission.PermissionRequests;

import com.lorvatec.libs.notify.ui.setting.analysis.AnalysisActivity;

/**
 * 请求通知监听权限
 */
public class RequestPermissionTask implements Runnable {
	public final AnalysisActivity activity;

	public RequestPermissionTask(AnalysisActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		PermissionRequest.Builder request = PermissionRequests.with(activity);
		request.permissions = new String[]{Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE};
		request.callback = new PermissionCallback() {
			@Override
			public void onGranted(int requestCode, List<String> allPermissions, boolean allGranted) {}

			@Override
			public void onDenied(int requestCode, List<String> deniedPermissions, List<String> doNotAskAgain) {
				AnalysisActivity.postUpdate(activity);
			}
		};
		request.requestCode = 0;
		request.mode = 0;
		request.build().request();
	}
}
