/*
 * Drives the guide's switch during the hand animation: at the start it shows the opposite of
 * activity.open, and at the end it sets open, so each run shows the switch flipping into place;
 * repeats change nothing.
 */
package app.notify.permission.guide;

import android.view.animation.Animation;

import com.lorvatec.libs.notify.ui.permission.GuideDialogActivity;

/**
 * 检查动画监听器
 */
public class CheckAnimationListener implements Animation.AnimationListener {
	public final GuideDialogActivity activity;

	public CheckAnimationListener(GuideDialogActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animation animation) {
		activity.switchLocker.setChecked(!activity.open);
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.switchLocker.setChecked(activity.open);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {}
}
