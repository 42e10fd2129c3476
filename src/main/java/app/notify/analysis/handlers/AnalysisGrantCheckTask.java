package app.notify.analysis.handlers;

import app.experiment.FunctionUsage;

import com.lorvatec.libs.notify.ui.setting.analysis.AnalysisActivity;

/**
 * 检查权限
 */
public class AnalysisGrantCheckTask implements Runnable {
	public final AnalysisActivity activity;

	public AnalysisGrantCheckTask(AnalysisActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// With access, move on to stepMsg; without it the step is marked failed and
		// stays.
		if (FunctionUsage.Utils.hasNotificationListener(activity)) {
			AnalysisActivity.setStep(activity, activity.stepMsg);
		} else {
			AnalysisActivity.postFailCurrentStep(activity);
		}
	}
}
