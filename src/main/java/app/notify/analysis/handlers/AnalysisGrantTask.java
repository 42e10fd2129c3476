package app.notify.analysis.handlers;

import app.experiment.FunctionUsage;

import com.lorvatec.libs.notify.ui.setting.analysis.AnalysisActivity;

/**
 * 检查通知监听权限
 */
public class AnalysisGrantTask implements Runnable {
	public final AnalysisActivity activity;

	public AnalysisGrantTask(AnalysisActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// With listener access, move to stepMsgAgain; without it the step is marked failed and
		// stays.
		if (FunctionUsage.Utils.hasNotificationListener(activity)) {
			AnalysisActivity.setStep(activity, activity.stepMsgAgain);
		} else {
			AnalysisActivity.postFailCurrentStep(activity);
		}
	}
}
