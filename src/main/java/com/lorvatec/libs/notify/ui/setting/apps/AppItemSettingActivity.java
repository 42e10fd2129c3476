/*
 * Shows one app's settings: its icon, its label and two switches, one that selects the app and one
 * for notifications. The package name comes in as an intent extra, and without it the screen
 * closes at once. The starting state is read once through buildAppInfo, and each later toggle is
 * written through NotifyController. Any toggle also sets RESULT_OK, so a caller that started this
 * screen for a result can reload that app's row.
 */
package com.lorvatec.libs.notify.ui.setting.apps;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import app.experiment.EventTracker;
import app.experiment.FunctionUsage;
import com.booster.free.R;
import app.notify.core.LayoutIds;
import app.notify.core.NotifyController;
import app.ui.loading.BaseLoadingActivity;
import app.notify.util.AppInfo;

import com.lorvatec.libs.base.glide.IconModel;
import com.bumptech.glide.Glide;

public class AppItemSettingActivity extends BaseLoadingActivity implements CompoundButton.OnCheckedChangeListener {

	private static final String KEY_PKG = "key_pkg";

	public ImageView appIcon;
	public TextView appName;
	public SwitchCompat selectSwitch;
	public TextView notifyLabel;
	public TextView notifyInfoText;
	public SwitchCompat notifySwitch;

	public String packageName;

	/**
	 * A null or empty package name is simply left out of the intent, and onCreate then finishes
	 * right away. A negative requestCode, or a context that is not an Activity, falls back to a
	 * plain startActivity, so no result is returned.
	 */
	public static void launch(Context context, String packageName, int requestCode) {
		Intent intent = new Intent(context, AppItemSettingActivity.class);
		if (!TextUtils.isEmpty(packageName)) {
			intent.putExtra(KEY_PKG, packageName);
		}

		if (requestCode >= 0 && context instanceof Activity) {
			((Activity) context).startActivityForResult(intent, requestCode);
		} else {
			context.startActivity(intent);
		}
	}

	@Override
	public void onBackPressed() {
		toBack(null);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds._history_activity_setting_app);

		final Intent intent = getIntent();
		packageName = intent.getStringExtra(KEY_PKG);
		// Everything below needs a package name, so the screen closes before any view is bound.
		if (TextUtils.isEmpty(packageName)) {
			finish();
			return;
		}

		FunctionUsage.Utils.setTransparentStatusBar(this);
		FunctionUsage.Utils.setLightStatusBar(this, false);
		FunctionUsage.Utils.applyStatusBarPadding(findViewById(R.id.cl_title));
		appIcon = findViewById(R.id.iv_app);
		appName = findViewById(R.id.tv_app);
		selectSwitch = findViewById(R.id.sw_select);
		notifyLabel = findViewById(R.id.tv_set_notify);
		notifyInfoText = findViewById(R.id.tv_set_notify_info);
		notifySwitch = findViewById(R.id.sw_select_notify);

		final AppInfo appInfo = FunctionUsage.Utils.buildAppInfo(this, packageName);
		Glide.with(this).load(new IconModel(null, appInfo.packageName)).into(appIcon);
		appName.setText(String.valueOf(appInfo.label));
		selectSwitch.setChecked(appInfo.checked);
		notifySwitch.setChecked(appInfo.notifyEnabled);

		// The listeners are attached only after the starting values are set, so filling in the
		// switches neither writes settings back nor marks a result.
		selectSwitch.setOnCheckedChangeListener(this);
		notifySwitch.setOnCheckedChangeListener(this);

		// The notification row is shown as disabled, with its text recoloured, while the app
		// itself is not selected; onCheckedChanged keeps this in step later.
		notifySwitch.setEnabled(appInfo.checked);
		notifyLabel.setTextColor(Color.parseColor(appInfo.checked ? "#333333" : "#EEEEEE"));
		notifyInfoText.setTextColor(Color.parseColor(appInfo.checked ? "#999999" : "#EEEEEE"));

		EventTracker.getInstance().logEvent("setting_app_pv");
	}

	public void toBack(final View view) {
		finish();
	}

	@Override
	public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
		// This is set on every toggle, whichever switch fired, so the caller knows to refresh.
		setResult(Activity.RESULT_OK);
		if (buttonView == selectSwitch) {
			notifyLabel.setTextColor(Color.parseColor(isChecked ? "#333333" : "#EEEEEE"));
			notifyInfoText.setTextColor(Color.parseColor(isChecked ? "#999999" : "#EEEEEE"));
			NotifyController.ControllerHolder.instance.setPkgsSelected(new String[]{packageName}, isChecked);
			// Turning the app on or off also forces the notification switch to match. Because this
			// activity listens to that switch, a real change re-enters this method for
			// notifySwitch and stores the new notify state too.
			notifySwitch.setChecked(isChecked);
			notifySwitch.setEnabled(isChecked);
		} else if (buttonView == notifySwitch) {
			NotifyController.ControllerHolder.instance.setNotifyEnabled(packageName, isChecked);
		}
	}
}
