/*
 * Shows the VIP offer under a transparent status bar; toPurchase starts the billing flow through
 * VipBilling and reacts to its result.
 */
package com.lorvatec.libs.notify.ui.setting.vip;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.app.common.vip.VipBilling;
import com.booster.free.R;

import app.experiment.FunctionUsage;
import app.notify.core.LayoutIds;
import app.ui.loading.BaseLoadingActivity;

/**
 * The VIP offer: its button starts the purchase; the screen closes once it is paid.
 */
public class VIPActivity extends BaseLoadingActivity {

	public static void launch(Context context) {
		context.startActivity(new Intent(context, VIPActivity.class));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds._history_activity_setting_vip);

		FunctionUsage.Utils.setTransparentStatusBar(this);
		FunctionUsage.Utils.setLightStatusBar(this, false);
		FunctionUsage.Utils.applyStatusBarPadding(findViewById(R.id.cl_title));
	}

	public void toPurchase(View view) {
		// The callback receives whether the purchase went through: success shows a toast and
		// closes the screen, while failure shows an error toast and leaves the screen open for
		// another try.
		VipBilling.purchase(this, paid -> {
			if (paid) {
				Toast.makeText(this, R.string._history_vip_ok, Toast.LENGTH_SHORT).show();
				finish();
			} else {
				Toast.makeText(this, R.string._history_vip_error, Toast.LENGTH_SHORT).show();
			}
		});
	}

	public void toBack(View view) {
		finish();
	}
}
