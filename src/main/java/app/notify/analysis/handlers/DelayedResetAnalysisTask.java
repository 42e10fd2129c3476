/*
 * Clears the shared sRunning flag and shows the help notification, then posts to the activity's
 * list view to switch to stepReceiver after 2000 ms; posting on the view runs that switch on the
 * main thread.
 */
package app.notify.analysis.handlers;

import app.notify.core.HelpNotifier;

import com.lorvatec.libs.notify.ui.setting.analysis.AnalysisActivity;

/**
 * 显示帮助通知，2秒后进入接收步骤
 */
public class DelayedResetAnalysisTask implements Runnable {
	public final AnalysisActivity activity;

	public DelayedResetAnalysisTask(AnalysisActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		AnalysisActivity.sRunning = false;
		HelpNotifier.showHelpNotification(activity);
		activity.list.postDelayed(new Runnable() {
			@Override
			public void run() {
				AnalysisActivity.setStep(activity, activity.stepReceiver);
			}
		}, 2000L);
	}
}
