package app.notify.analysis.handlers;

import app.experiment.FunctionUsage;

import com.lorvatec.libs.notify.ui.setting.analysis.AnalysisActivity;

/**
 * 检测授权
 */
public class AnalysisDeniedTask implements Runnable {
	public final AnalysisActivity activity;

	public AnalysisDeniedTask(AnalysisActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// The reverse of the grant checks: without access, go to stepOpen; with it, the step is
		// marked failed.
		if (!FunctionUsage.Utils.hasNotificationListener(activity)) {
			AnalysisActivity.setStep(activity, activity.stepOpen);
		} else {
			AnalysisActivity.postFailCurrentStep(activity);
		}
	}
}
