/*
 * Switches the analysis activity to stepPermission through the static AnalysisActivity.setStep,
 * the same entry point the other step tasks use.
 */
package app.notify.analysis.handlers;

import com.lorvatec.libs.notify.ui.setting.analysis.AnalysisActivity;

/**
 * 显示权限步骤
 */
public class LoadFirstAnalysisTask implements Runnable {
	public final AnalysisActivity activity;

	public LoadFirstAnalysisTask(AnalysisActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		AnalysisActivity.setStep(activity, activity.stepPermission);
	}
}
