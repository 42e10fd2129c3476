package app.notify.analysis.handlers;

import com.lorvatec.libs.notify.ui.setting.analysis.AnalysisActivity;

/**
 * 执行滚动
 */
public class AnalysisStartTask implements Runnable {
	public final AnalysisActivity activity;

	public AnalysisStartTask(AnalysisActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Only schedules a scroll; the current step is left unchanged.
		AnalysisActivity.scheduleScroll(activity);
	}
}
