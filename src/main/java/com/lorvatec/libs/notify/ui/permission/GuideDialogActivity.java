/*
 * Shows a full-screen guide in which a hand image slides across a switch to show the user how to
 * turn a setting on or off for one app. A caller gets a Starter from newStarter, sets switchOn,
 * type and pkg, and calls start(), which launches this activity 550 ms later with those values as
 * extras. onCreate reads the extras, fills in the app's icon and name, builds the hand's slide
 * animation, and schedules StartAnimationTask every 2500 ms on a single background thread that
 * onDestroy shuts down. A main-thread handler posts FinishActivityTask 8000 ms after creation, and
 * back presses are ignored.
 */
package com.lorvatec.libs.notify.ui.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.booster.free.R;
import app.notify.core.LayoutIds;
import app.notify.core.StringResources;
import app.ui.loading.BaseLoadingActivity;
import app.notify.permission.guide.CheckAnimationListener;
import app.notify.permission.guide.FinishActivityTask;
import app.notify.permission.guide.StartAnimationTask;
import app.experiment.FunctionUsage;

import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import androidx.core.text.TextUtilsCompat;

public class GuideDialogActivity extends BaseLoadingActivity {

    /**
     * Extra keys written by Starter.start and read back in onCreate; both sides must use the same
     * constants.
     */
    private final static String KEY_PACKAGE = "key_pkg";
    private final static String KEY_TYPE = "key_type";
    private final static String KEY_SWITCH_TURN = "key_switch";
    /**
     * Target direction of the switch; the switch is first shown in the opposite state so the
     * animation can demonstrate the change.
     */
    public boolean open;
    public String pkg;
    public Handler handler = new Handler();
    public TranslateAnimation animation;
    public SwitchCompat switchLocker;
    public ImageView handImage;
    public int type;
    public ScheduledExecutorService scheduledExecutorService;

    public static Starter newStarter(Context context) {
        return new Starter(context, null);
    }

    @Override
    public void finish() {
        super.finish();
        // Replaces the default exit transition with a fade-out and no enter animation for the
        // screen underneath.
        overridePendingTransition(0, R.anim.fade_out);
    }

    /**
     * Back presses are swallowed, so the screen closes only through toBack or the timed
     * FinishActivityTask.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Stops the hand animation's timer thread, which would otherwise outlive the screen.
     */
    @Override
    public void onDestroy() {
        scheduledExecutorService.shutdownNow();
        super.onDestroy();
    }

    public void toBack(View view) {
        finish();
    }

    public void toNUll(View view) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds._history_activity_permission_dialog);
        Intent intent = getIntent();
        // A missing extra defaults to true, the same default that Starter.switchOn has.
        open = intent.getBooleanExtra(KEY_SWITCH_TURN, true);
        pkg = intent.getStringExtra(KEY_PACKAGE);
        type = intent.getIntExtra(KEY_TYPE, 0);
        switchLocker = findViewById(R.id.switch_locker);
        switchLocker.setChecked(!open);
        FunctionUsage.Utils.setTransparentStatusBar(this);
        FunctionUsage.Utils.setLightStatusBar(this, false);
        FunctionUsage.Utils.applyStatusBarPadding(findViewById(R.id.cl_title));
        // Both arguments are MATCH_PARENT, so the window fills the screen.
        getWindow().setLayout(-1, -1);
        ImageView appIconView = findViewById(R.id.iv_app);
        TextView turnLocker = findViewById(R.id.text_turn_locker);
        TextView textView = findViewById(R.id.tv_title);
        TextView tvDesc = findViewById(R.id.tv_desc);
        // Only type 1 reveals the description; any other value leaves the visibility the layout
        // declares.
        if (type == 1) {
            tvDesc.setVisibility(View.VISIBLE);
        }

        String appName;
        // Null or empty package means the guide is about this app, so its own name and icon are
        // used.
        if (TextUtils.isEmpty(pkg)) {
            appName = getString(StringResources.app_name);
            appIconView.setImageResource(FunctionUsage.Utils.iconRes);
        } else {
            try {
                PackageManager pm = getPackageManager();
                PackageInfo appInfo = pm.getPackageInfo(pkg, 0);
                appIconView.setImageDrawable(appInfo.applicationInfo.loadIcon(pm));
                appName = appInfo.applicationInfo.loadLabel(pm).toString();
            } catch (Exception e) {
                e.printStackTrace();
                appName = "Null";
            }
        }
        turnLocker.setText(appName);

        String appNames = getString(open ? StringResources._history_open_permission : StringResources._history_close_permission, appName);
        SpannableString spannableString = new SpannableString(appNames);
        StyleSpan span = new StyleSpan(Typeface.BOLD);
        // Bolds the first occurrence of the app name inside the formatted sentence.
        spannableString.setSpan(span, appNames.indexOf(appName), appNames.indexOf(appName) + appName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);

        handImage = findViewById(R.id.id_hand_image);
        // Converts 20 dp to pixels, negated for right-to-left locales so the hand moves the other
        // way. Example at density 2.75: 20 * 2.75 + 0.5 = 55.5, cast to 55; in RTL -55 + 0.5 =
        // -54.5, and the cast truncates toward zero to -54.
        float v = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault())==View.LAYOUT_DIRECTION_RTL ? -20 * getResources().getDisplayMetrics().density + 0.5f : 20 * getResources().getDisplayMetrics().density + 0.5f;
        int x = (int) v;
        // Opening slides the hand from its rest position out to x; closing starts at x and slides
        // back to rest.
        if (open) {
            animation = new TranslateAnimation(0.0f, x, 0.0f, 0.0f);
        } else {
            animation = new TranslateAnimation(x, 0.0f, 0.0f, 0.0f);
        }
        animation.setDuration(800L);
        // Keeps the hand at the end position between repeats instead of snapping back.
        animation.setFillAfter(true);
        animation.setAnimationListener(new CheckAnimationListener(this));

        scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        // First run is immediate; each later run starts 2500 ms after the previous one ends. The
        // task runs on the executor's thread, not the main thread.
        scheduledExecutorService.scheduleWithFixedDelay(new StartAnimationTask(this), 0, 2500, TimeUnit.MILLISECONDS);

        Handler mHandler = new Handler();
        // Posted to a main-thread handler, so the task runs on the UI thread 8 seconds after
        // creation.
        mHandler.postDelayed(new FinishActivityTask(this), 8000);
    }


    /**
     * Builder for launching the guide; fields hold the values that become intent extras, with
     * defaults switchOn true and type 0.
     */
    public static class Starter {
        public boolean switchOn = true;
        public Context context;
        public int type = 0;
        public String pkg;

        public Starter(Context context, CheckAnimationListener checkAnimationListener) {
            this.context = context;
        }

        public void start() {
            // new Handler() binds to the calling thread's looper, so start() must be called from a
            // thread that has one, such as the main thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(context, GuideDialogActivity.class);
                    intent.putExtra(KEY_SWITCH_TURN, switchOn);
                    intent.putExtra(KEY_TYPE, type);
                    // An empty package is left out of the intent, which onCreate then reads as
                    // null and treats as this app.
                    if (!TextUtils.isEmpty(pkg)) {
                        intent.putExtra(KEY_PACKAGE, pkg);
                    }
                    // NEW_TASK lets a non-Activity context launch; together with CLEAR_TASK the
                    // task's existing activities are removed before the guide opens.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(intent);
                    // The fade transition can only be overridden when the launcher is an Activity.
                    if (context instanceof Activity) {
                        ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    }
                }
            }, 550);
        }
    }

}
