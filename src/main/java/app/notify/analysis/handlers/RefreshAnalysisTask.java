/*
 * Asks the analysis activity to refresh through AnalysisActivity.postUpdate; its body matches
 * ReloadAnalysisTask and ResetAnalysisTask.
 */
package app.notify.analysis.handlers;

import com.lorvatec.libs.notify.ui.setting.analysis.AnalysisActivity;

/**
 * 刷新分析状态
 */
public class RefreshAnalysisTask implements Runnable {
	public final AnalysisActivity activity;

	public RefreshAnalysisTask(AnalysisActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		AnalysisActivity.postUpdate(activity);
	}
}
