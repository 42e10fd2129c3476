/*
 * A static screen listing planned features, where tapping a star marks interest and the feedback
 * link opens an email composer. Each tap is only logged through EventTracker and changes the
 * tapped icon; nothing else is stored.
 */
package com.lorvatec.libs.notify.ui.setting.future;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.experiment.EventTracker;
import app.experiment.FunctionUsage;
import app.notify.core.DrawableIds;
import com.booster.free.R;
import app.notify.core.LayoutIds;
import app.notify.core.StringResources;
import app.ui.loading.BaseLoadingActivity;

public class FutureActivity extends BaseLoadingActivity {

	public static void launch(Context context) {
		context.startActivity(new Intent(context, FutureActivity.class));
	}

	@Override
	public void onBackPressed() {
		toBack(null);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds._history_activity_setting_future);

		FunctionUsage.Utils.setTransparentStatusBar(this);
		FunctionUsage.Utils.setLightStatusBar(this, false);
		FunctionUsage.Utils.applyStatusBarPadding(findViewById(R.id.cl_title));
		TextView feedback = findViewById(R.id.tv_feedback);
		// setFlags replaces every paint flag with underline alone, which clears anti-aliasing, so
		// it is switched back on next.
		feedback.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		feedback.getPaint().setAntiAlias(true);

		EventTracker.getInstance().logEvent("setting_future_pv");
	}

	public void toBack(final View view) {
		finish();
	}

	/**
	 * The view must be an ImageView, or the cast throws. The icon is swapped to the selected star,
	 * and only the event name differs from toStarDelete.
	 */
	public void toStarFilter(final View view) {
		((ImageView) view).setImageResource(DrawableIds._history_ic_start_select);
		EventTracker.getInstance().logEvent("setting_future_filter");
	}

	public void toStarDelete(final View view) {
		((ImageView) view).setImageResource(DrawableIds._history_ic_start_select);
		EventTracker.getInstance().logEvent("setting_future_delete");
	}

	public void toFeedback(final View view) {
		final String[] addresses = new String[]{FunctionUsage.Utils.feedbackEmail};
		// The "message/rfc822" type narrows the chooser to apps that handle email. The subject is
		// made from the app's own name.
		final Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("message/rfc822");
		intent.putExtra(Intent.EXTRA_EMAIL, addresses);
		intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback For Future By " + getString(StringResources.app_name));
		startActivityForResult(Intent.createChooser(intent, "Choose Email"), 1001);
		EventTracker.getInstance().logEvent("setting_future_user");
	}
}
