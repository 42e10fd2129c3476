/*
 * A Runnable wrapper, so the failure can be posted to a handler or executor: run passes the held
 * activity to AnalysisActivity's static postFailCurrentStep.
 */
package app.notify.analysis.handlers;

import com.lorvatec.libs.notify.ui.setting.analysis.AnalysisActivity;

/**
 * 标记当前步骤失败
 */
public class FailCurrentStepTask implements Runnable {
	public final AnalysisActivity activity;

	public FailCurrentStepTask(AnalysisActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Only marks the current step failed; which step is current is left unchanged.
		AnalysisActivity.postFailCurrentStep(activity);
	}
}
