/*
 * Posts a second Runnable to the activity's handler that starts activity.animation on handImage,
 * so the animation begins in a later handler message rather than inside this run.
 */
package app.notify.permission.guide;

import com.lorvatec.libs.notify.ui.permission.GuideDialogActivity;

/**
 * 通过 handler 启动动画
 */
public class StartAnimationTask implements Runnable {
	public final GuideDialogActivity activity;

	public StartAnimationTask(GuideDialogActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.handler.post(new Runnable() {
			@Override
			public void run() {
				activity.handImage.startAnimation(activity.animation);
			}
		});
	}
}
