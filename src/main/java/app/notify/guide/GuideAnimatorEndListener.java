/*
 * Runs the closing step of the guide animation: once the animator set it is attached to finishes,
 * it plays the header-close animation and makes the clean view visible.
 */
package app.notify.guide;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.booster.free.R;

public class GuideAnimatorEndListener extends AnimatorListenerAdapter {

    // field *********************************************************************

    public final GuideView guide;
    public final Context context;

    // constructor ***************************************************************

    public GuideAnimatorEndListener(GuideView guide, Context context) {
        this.guide = guide;
        this.context = context;
    }

    // extends AnimatorListenerAdapter *******************************************

    @Override
    public void onAnimationEnd(Animator animation) {
        // close the header & show the clean view
        guide.findViewById(R.id.ll_anim_header).startAnimation(AnimationUtils.loadAnimation(context, R.anim._notify_guide_header_close));
        // Registered on the whole AnimatorSet in GuideStartRunnable, so this visibility change
        // happens once, only after the last child (app icon 3, ending near 5000 ms) has finished.
        guide.findViewById(R.id.lav_clean).setVisibility(View.VISIBLE);
    }

}
