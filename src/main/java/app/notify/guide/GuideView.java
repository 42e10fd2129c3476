/*
 * Inflates the history guide layout into this RelativeLayout and builds its animation steps.
 * addGuideAnimation wraps one scale factor in a ValueAnimator, adds it to the caller's
 * AnimatorSet, and hooks a GuideUpdateListener that resizes the target view each frame and, for an
 * app icon, rewrites the title once with that icon's number. guideStarted is read and set by
 * GuideStartRunnable.
 */
package app.notify.guide;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.booster.free.R;
import app.notify.core.LayoutIds;
import app.notify.core.StringResources;

public class GuideView extends RelativeLayout {

    // field *********************************************************************

    public TextView title;
    /**
     * Set by GuideStartRunnable the first time it runs; a new view starts with the default false.
     */
    public boolean guideStarted;

    // constructor ***************************************************************

    public GuideView(final Context context) {
        super(context);

        // init view
        final LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with attach set to true adds the layout under this view, so findViewById here
        // finds its ids.
        final View root = inflater.inflate(LayoutIds._history_activity_history_guide, this, true);
        title = root.findViewById(R.id.tv_notify_guide_title);
    }

    // view updates **************************************************************

    public final AnimatorSet.Builder addGuideAnimation(AnimatorSet animatorSet,
                                                       AnimatorSet.Builder builder,
                                                       int viewId,
                                                       float fromValue,
                                                       float toValue,
                                                       long startDelay,
                                                       long duration) {

        // create float animator
        ValueAnimator animator = ValueAnimator.ofFloat(fromValue, toValue);
        animator.setDuration(duration)
                .setStartDelay(startDelay);

        // layout update
        final GuideUpdateListener listener = new GuideUpdateListener(
                viewId == R.id.iv_notify_guide_app_1 ? 1 : viewId == R.id.iv_notify_guide_app_2 ? 2 : viewId == R.id.iv_notify_guide_app_3 ? 3 : -1, findViewById(viewId), null);
        // The listener above maps the three app icon ids to 1, 2 and 3 for the title text; any
        // other id gets -1, so that animation only resizes its view.
        animator.addUpdateListener(listener);

        // A null builder starts a new play() group whose builder is returned; passing it back
        // joins the next animator with with(), while each one's start delay still sets when it
        // moves.
        if (builder == null) {
            builder = animatorSet.play(animator);
        } else {
            builder.with(animator);
        }
        return builder;
    }

    // guide animation listener **************************************************

    public class GuideUpdateListener implements ValueAnimator.AnimatorUpdateListener {

        // field *********************************************************************

        public int appIndex;
        public int initialWidth;
        public int initialHeight;
        public View target;

        // constructor ***************************************************************

        /**
         * @param appIndex means the index of app icon, 1,2,3,...
         *                 If the index equals to -1, means no need to update the guide text.
         * @param target   the view need to update layout
         * @param listener note that it is nullable
         */
        public GuideUpdateListener(int appIndex, View target, GuideAnimatorEndListener listener) {
            this.target = target;
            this.appIndex = appIndex;
            // Sizes are captured once, when addGuideAnimation runs, so the view must already be
            // laid out; a view not yet measured gives 0, and every frame then sets it to 0 by 0.
            this.initialWidth = target.getWidth();
            this.initialHeight = target.getHeight();
        }

        // implements ValueAnimator.AnimatorUpdateListener ***************************

        @Override
        @SuppressLint("StringFormatInvalid")
        public void onAnimationUpdate(ValueAnimator animation) {
            if (target.getVisibility() != View.VISIBLE) {
                target.setVisibility(View.VISIBLE);
            }

            if (appIndex > 0) {
                title.setText(title.getResources().getString(StringResources._history_function_guide_title, appIndex));
                // Resetting to -1 makes the title update happen on the first frame only.
                appIndex = -1;
            }
            ViewGroup.LayoutParams layoutParams = target.getLayoutParams();

            float value = (Float) animation.getAnimatedValue();
            // The value scales the captured size and is truncated to int: a 120 by 80 px view at
            // 0.5 becomes 60 by 40, and at 0.0 it is 0 by 0.
            layoutParams.width = (int) (initialWidth * value);
            layoutParams.height = (int) (value * initialHeight);
            target.setLayoutParams(layoutParams);
        }

    }


}
