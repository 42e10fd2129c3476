/*
 * Ends the GuideDialogActivity by calling finish when run, wrapping that call as a Runnable that
 * can be posted or delayed.
 */
package app.notify.permission.guide;

import com.lorvatec.libs.notify.ui.permission.GuideDialogActivity;

/**
 * 关闭Activity
 */
public class FinishActivityTask implements Runnable {
	public final GuideDialogActivity activity;

	public FinishActivityTask(GuideDialogActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.finish();
	}
}
