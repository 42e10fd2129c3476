/*
 * Shows a loading screen with the app icon and name, filling a progress bar from 0 to 100 with a
 * ValueAnimator and telling the listener when the value reaches 100. VipManager sets the run
 * length and whether the VIP badge views appear. The animator starts in onCreateView and is
 * cancelled in onDestroyView.
 */
package privacy.ui;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.booster.free.R;

import app.experiment.EventTracker;
import app.experiment.FunctionUsage.Utils;
import com.app.common.vip.VipManager;

public class SplashFragment extends Fragment {

    public SplashFinishListener listener;
    public ProgressBar progressBar;
    public ImageView appIcon;
    public TextView appNameView;
    public int appNameRes;
    public int appIconRes;
    public ValueAnimator animator;

    /**
     * Resource ids are stored under "app_name" and "app_icon", the same keys read back in onCreate.
     */
    public static SplashFragment newInstance(int appIcon, int appName) {
        Bundle args = new Bundle();
        args.putInt("app_name", appName);
        args.putInt("app_icon", appIcon);
        SplashFragment fragment = new SplashFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments from newInstance; without them getArguments returns null and this
        // throws.
        appNameRes = getArguments().getInt("app_name");
        appIconRes = getArguments().getInt("app_icon");
        EventTracker.getInstance().logEvent("app_splash_pv");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.lib_privacy_fragment_loading, container, false);
        appIcon = view.findViewById(R.id.iv_app);
        appNameView = view.findViewById(R.id.tv_app);
        appIcon.setBackgroundResource(appIconRes);
        appNameView.setText(appNameRes);
        progressBar = view.findViewById(R.id.pb_loading);
        progressBar.setMax(100);
        animator = ValueAnimator.ofInt(0, 100);
        // VIP users wait 1000 ms, others 6000 ms; at half the run, for example 3000 ms of 6000,
        // the default accelerate-decelerate timing gives value 50.
        long duration = VipManager.INSTANCE.isVip() ? 1000 : 6000;
        // The badge shows only for VIP users whose badge is not hidden; otherwise the views keep
        // their layout visibility.
        if (!VipManager.INSTANCE.badgeHidden && VipManager.INSTANCE.isVip()) {
            view.findViewById(R.id.iv_vip).setVisibility(View.VISIBLE);
            view.findViewById(R.id.tv_vip).setVisibility(View.VISIBLE);
        }
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                progressBar.setProgress(value);
                // The check runs on each frame, so a listener set after the value reached 100 is
                // never called for this run.
                if (value == 100 && listener != null) {
                    listener.onFinished();
                }
            }
        });
        animator.start();
        view.setPadding(view.getPaddingLeft(),
                view.getPaddingTop() + Utils.getStatusBarHeight(getContext()),
                view.getPaddingRight(),
                view.getPaddingBottom() + Utils.getNavigationBarHeight(getContext()));
        return view;
    }

    @Override
    public void onDestroyView() {
        // cancel, unlike end, leaves the value below 100, so a view destroyed mid-run never calls
        // onFinished.
        super.onDestroyView();
        // A new view starts its own animator, so the old one stops with its view.
        animator.cancel();
    }

    public interface SplashFinishListener {
        void onFinished();
    }
}
