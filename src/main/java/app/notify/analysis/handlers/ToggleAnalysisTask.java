/*
 * Branches on sRunning like AnalysisSwitchTask, but when not running it saves currentStep into
 * lastStep and goes to stepCompleteAgain instead of stepClose.
 */
package app.notify.analysis.handlers;

import com.lorvatec.libs.notify.ui.setting.analysis.AnalysisActivity;

/**
 * 根据运行状态切换步骤
 */
public class ToggleAnalysisTask implements Runnable {
	public final AnalysisActivity activity;

	public ToggleAnalysisTask(AnalysisActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (AnalysisActivity.sRunning) {
			AnalysisActivity.setStep(activity, activity.stepComplete);
		} else {
			activity.lastStep = activity.currentStep;
			AnalysisActivity.setStep(activity, activity.stepCompleteAgain);
		}
	}
}
