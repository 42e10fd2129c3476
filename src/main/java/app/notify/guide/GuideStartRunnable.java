/*
 * Starts the history guide animation once per GuideView: it opens the header, builds an
 * AnimatorSet in which three notification items shrink away in turn while three app icons grow,
 * attaches GuideAnimatorEndListener for the closing step, and starts the set. The guideStarted
 * flag on the view keeps a repeat run from restarting the sequence.
 */
package app.notify.guide;

import android.animation.AnimatorSet;
import android.view.animation.AnimationUtils;

import com.booster.free.R;

import com.lorvatec.libs.notify.ui.main.HistoryActivity;

public class GuideStartRunnable implements Runnable {

    // field *********************************************************************

    public final HistoryActivity activity;

    // constructor ***************************************************************

    public GuideStartRunnable(HistoryActivity activity) {
        this.activity = activity;
    }

    // implements Runnable *******************************************************

    @Override
    public void run() {
        final GuideView guide = activity.guideView;
        if (!guide.guideStarted) {
            // The flag is set before any animation is built, so a second run while the first is
            // still playing returns without doing anything.
            guide.guideStarted = true;

            // prepare
            final AnimatorSet ap = new AnimatorSet();
            // open the header
            guide.findViewById(R.id.ll_anim_header).startAnimation(AnimationUtils.loadAnimation(activity, R.anim._notify_guide_header_open));

            // notification item 1 shrinks, and app icon 1 grows
            AnimatorSet.Builder b = guide.addGuideAnimation(ap, null, R.id.iv_notify_guide_item_1, 1.0f, 0.0f, 1700, 700);
            // Child timing comes from each animator's own start delay and duration: item 1 scales
            // down over 1700 to 2400 ms and icon 1 grows over 2300 to 2600 ms, overlapping by 100
            // ms.
            guide.addGuideAnimation(ap, b, R.id.iv_notify_guide_app_1, 0.0f, 1.0f, 2300, 300);

            // notification item 2 shrinks, and app icon 2 grows
            guide.addGuideAnimation(ap, null, R.id.iv_notify_guide_item_2, 1.0f, 0.0f, 2700, 700);
            guide.addGuideAnimation(ap, b, R.id.iv_notify_guide_app_2, 0.0f, 1.0f, 3500, 300);

            // notification item 3 shrinks, and app icon 3 grows
            guide.addGuideAnimation(ap, null, R.id.iv_notify_guide_item_3, 1.0f, 0.0f, 3900, 700);
            guide.addGuideAnimation(ap, b, R.id.iv_notify_guide_app_3, 0.0f, 1.0f, 4700, 300);

            ap.addListener(new GuideAnimatorEndListener(guide, activity));

            ap.start();
        }
    }

}
