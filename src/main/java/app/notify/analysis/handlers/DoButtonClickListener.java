/*
 * Runs the bound item's primaryAction on click; the field is read when the click happens, so a
 * later change to the item takes effect, and null does nothing.
 */
package app.notify.analysis.handlers;

import android.view.View;

/**
 * 当前步骤按钮
 */
public class DoButtonClickListener implements View.OnClickListener {
	public final AnalysisItem item;

	public DoButtonClickListener(AnalysisAdapter adapter, AnalysisItem item) {
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		Runnable primaryAction = item.primaryAction;
		if (primaryAction != null) {
			primaryAction.run();
		}
	}
}
