/*
 * Opens the system screen for notification listener access with the
 * ACTION_NOTIFICATION_LISTENER_SETTINGS action, then starts GuideDialogActivity with switchOn
 * false; RequestNotificationPermissionTask starts the same guide with switchOn true.
 */
package app.notify.analysis.handlers;

import android.content.Intent;

import com.lorvatec.libs.notify.ui.permission.GuideDialogActivity;
import com.lorvatec.libs.notify.ui.setting.analysis.AnalysisActivity;

/**
 * 打开通知栏监听设置
 */
public class OpenNotificationSettingsTask implements Runnable {
	public final AnalysisActivity activity;

	public OpenNotificationSettingsTask(AnalysisActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.startActivity(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
		GuideDialogActivity.Starter starter = GuideDialogActivity.newStarter(activity);
		starter.switchOn = false;
		starter.start();
	}
}
