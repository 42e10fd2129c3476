/*
 * Holds a single switch for whether the home screen groups entries by app. The starting state
 * comes from FunctionUsage.Utils.isGroupApp, and each change is saved as a boolean in a private
 * shared-preferences file.
 */
package com.lorvatec.libs.notify.ui.setting.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import app.experiment.EventTracker;
import app.experiment.FunctionUsage;
import com.booster.free.R;
import app.notify.core.LayoutIds;
import app.ui.loading.BaseLoadingActivity;

public class HomeStyleSettingActivity extends BaseLoadingActivity implements CompoundButton.OnCheckedChangeListener {

	public SwitchCompat groupSwitch;

	public static void launch(Context context) {
		context.startActivity(new Intent(context, HomeStyleSettingActivity.class));
	}

	@Override
	public void onBackPressed() {
		toBack(null);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds._history_activity_setting_home_style);

		FunctionUsage.Utils.setTransparentStatusBar(this);
		FunctionUsage.Utils.setLightStatusBar(this, false);
		FunctionUsage.Utils.applyStatusBarPadding(findViewById(R.id.cl_title));

		groupSwitch = findViewById(R.id.sw_group);
		// The switch is set before the listener is attached, so loading the current value writes
		// nothing back.
		groupSwitch.setChecked(FunctionUsage.Utils.isGroupApp(this));
		groupSwitch.setOnCheckedChangeListener(this);

		EventTracker.getInstance().logEvent("setting_style_pv");
	}

	public void toBack(final View view) {
		finish();
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// apply() commits the change in memory at once and writes the file in the background, so
		// the result is never checked.
		getSharedPreferences("_history_config", MODE_PRIVATE).edit()
				.putBoolean("IS_GROUP_APP", isChecked).apply();
	}
}
