/*
 * Changes no step itself; it only calls AnalysisActivity.postUpdate for the stored activity.
 */
package app.notify.analysis.handlers;

import com.lorvatec.libs.notify.ui.setting.analysis.AnalysisActivity;

/**
 * 刷新分析状态
 */
public class ResetAnalysisTask implements Runnable {
	public final AnalysisActivity activity;

	public ResetAnalysisTask(AnalysisActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		AnalysisActivity.postUpdate(activity);
	}
}
