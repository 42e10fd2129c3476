/*
 * Calls AnalysisActivity.postUpdate on the stored activity and does nothing else, so no step is
 * changed directly here.
 */
package app.notify.analysis.handlers;

import com.lorvatec.libs.notify.ui.setting.analysis.AnalysisActivity;

/**
 * 刷新分析状态
 */
public class ReloadAnalysisTask implements Runnable {
	public final AnalysisActivity activity;

	public ReloadAnalysisTask(AnalysisActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		AnalysisActivity.postUpdate(activity);
	}
}
