/*
 * Asks for BIND_NOTIFICATION_LISTENER_SERVICE through the PermissionRequests builder with request
 * code 0 and mode 0, then starts GuideDialogActivity with switchOn true. No callback is set, so
 * the request's outcome is not reported back here; RequestPermissionTask is the variant that
 * refreshes the activity on denial.
 */
package app.notify.analysis.handlers;

import android.Manifest;

import com.app.common.permission.PermissionRequest;
import com.app.common.permission.PermissionRequests;

import com.lorvatec.libs.notify.ui.permission.GuideDialogActivity;
import com.lorvatec.libs.notify.ui.setting.analysis.AnalysisActivity;

/**
 * 请求通知栏监听权限并显示引导
 */
public class RequestNotificationPermissionTask implements Runnable {
	public final AnalysisActivity activity;

	public RequestNotificationPermissionTask(AnalysisActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		PermissionRequest.Builder request = PermissionRequests.with(activity);
		request.permissions = new String[]{Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE};
		request.requestCode = 0;
		request.mode = 0;
		request.build().request();
		GuideDialogActivity.Starter starter = GuideDialogActivity.newStarter(activity);
		starter.switchOn = true;
		starter.start();
	}
}
