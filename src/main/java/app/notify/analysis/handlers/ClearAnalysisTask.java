/*
 * Passes null to AnalysisActivity.setStep, leaving no current step; how the screen looks then is
 * decided by setStep's handling of null.
 */
package app.notify.analysis.handlers;

import com.lorvatec.libs.notify.ui.setting.analysis.AnalysisActivity;

/**
 * 设置到默认状态
 */
public class ClearAnalysisTask implements Runnable {
	public final AnalysisActivity activity;

	public ClearAnalysisTask(AnalysisActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		AnalysisActivity.setStep(activity, null);
	}
}
