/*
 * Moves the analysis screen on from its current step: if the shared sRunning flag is set, to
 * stepComplete; otherwise it saves currentStep into lastStep and goes to stepClose.
 */
package app.notify.analysis.handlers;

import com.lorvatec.libs.notify.ui.setting.analysis.AnalysisActivity;

/**
 * 根据运行状态切换步骤
 */
public class AnalysisSwitchTask implements Runnable {
	public final AnalysisActivity activity;

	public AnalysisSwitchTask(AnalysisActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (AnalysisActivity.sRunning) {
			AnalysisActivity.setStep(activity, activity.stepComplete);
		} else {
			activity.lastStep = activity.currentStep;
			AnalysisActivity.setStep(activity, activity.stepClose);
		}
	}
}
