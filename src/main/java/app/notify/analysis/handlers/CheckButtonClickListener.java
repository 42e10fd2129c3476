/*
 * Runs the bound item's checkAction on click; the field is read at click time, so an action set
 * after binding still runs, and null is ignored.
 */
package app.notify.analysis.handlers;

import android.view.View;

/**
 * 检查按钮
 */
public class CheckButtonClickListener implements View.OnClickListener {
	public final AnalysisItem item;

	public CheckButtonClickListener(AnalysisAdapter adapter, AnalysisItem item) {
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		Runnable checkAction = item.checkAction;
		if (checkAction != null) {
			checkAction.run();
		}
	}
}
