/*
 * Shows the consent screen: the app icon and name from the arguments, the privacy text with
 * tappable links, and a start control whose tap records consent. onCreate unpacks the ids and logs
 * a page view, and onCreateView builds the view. Agreeing writes KEY_NEED_PRIVACY false to
 * AppPreferences, logs an event, then calls the listener if one was set.
 */
package privacy.ui;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.booster.free.R;

import app.experiment.EventTracker;
import app.experiment.FunctionUsage.Utils;

public class PrivacyFragment extends Fragment {

    /**
     * Set by the host after creation; may stay null, in which case agreeing only saves and logs.
     */
    public PrivacyAgreeListener listener;
    public ImageView appIcon;
    public TextView appNameView;
    public TextView privacyText;
    public int appNameRes;
    public int appIconRes;

    /**
     * Resource ids are stored under "app_name" and "app_icon", the same keys read back in onCreate.
     */
    public static PrivacyFragment newInstance(int appIcon, int appName) {
        Bundle args = new Bundle();
        args.putInt("app_name", appName);
        args.putInt("app_icon", appIcon);
        PrivacyFragment fragment = new PrivacyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments from newInstance; a fragment built another way has none and fails
        // here.
        appNameRes = getArguments().getInt("app_name");
        appIconRes = getArguments().getInt("app_icon");
        EventTracker.getInstance().logEvent("app_privacy_pv");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.lib_privacy_fragment_privacy, container, false);
        appIcon = view.findViewById(R.id.iv_app);
        appNameView = view.findViewById(R.id.tv_app);
        // The icon id is applied as the background, not as the image source.
        appIcon.setBackgroundResource(appIconRes);
        appNameView.setText(appNameRes);
        view.findViewById(R.id.btn_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppPreferences.getInstance().preferences.edit()
                        .putBoolean("KEY_NEED_PRIVACY", false).apply();
                EventTracker.getInstance().logEvent("app_privacy_agree");
                if (listener != null) {
                    listener.onAgree();
                }
            }
        });
        privacyText = view.findViewById(R.id.tv_privacy);
        privacyText.setText(Utils.buildPrivacySpan(requireActivity(), R.string._privacy_app_privacy_info));
        // Without this movement method, clickable spans in the text would not receive taps.
        privacyText.setMovementMethod(LinkMovementMethod.getInstance());
        // Adds the bar heights to the layout's own padding; each view is freshly inflated, so
        // padding does not accumulate.
        view.setPadding(view.getPaddingLeft(),
                view.getPaddingTop() + Utils.getStatusBarHeight(getContext()),
                view.getPaddingRight(),
                view.getPaddingBottom() + Utils.getNavigationBarHeight(getContext()));
        return view;
    }

    public interface PrivacyAgreeListener {
        void onAgree();
    }
}
