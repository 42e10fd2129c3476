/*
 * Shows a list of help questions, each with an answer and a click action, backed by a list of
 * HelpItem that HelpAdapter holds. The first item is always added; the second only when a
 * notification settings intent can be resolved on this device, so the list has one or two entries.
 */
package com.lorvatec.libs.notify.ui.setting.help;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.experiment.EventTracker;
import app.experiment.FunctionUsage;
import com.booster.free.R;
import app.notify.core.LayoutIds;
import app.notify.core.StringResources;
import app.ui.style.SpaceItemDecoration;
import app.ui.loading.BaseLoadingActivity;
import app.notify.help.AnalysisClickListener;
import app.notify.help.HelpAdapter;
import app.notify.help.HelpItem;
import app.notify.help.IntentClickListener;
import app.common.libs.notify.util.NotifySettingsIntent;

import java.util.ArrayList;
import java.util.List;

public class HelpActivity extends BaseLoadingActivity {

	public RecyclerView recyclerView;
	public RecyclerView.Adapter adapter;
	public RecyclerView.LayoutManager layoutManager;

	/**
	 * This list is shared with HelpAdapter, and the items are added to it after the adapter is
	 * attached, all within onCreate.
	 */
	public final List<HelpItem> helpItems = new ArrayList<>();

	public static void launch(Context context) {
		context.startActivity(new Intent(context, HelpActivity.class));
	}

	@Override
	public void onBackPressed() {
		toBack(null);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds._history_activity_help);

		FunctionUsage.Utils.setTransparentStatusBar(this);
		FunctionUsage.Utils.setLightStatusBar(this, false);
		FunctionUsage.Utils.applyStatusBarPadding(findViewById(R.id.cl_title));
		recyclerView = findViewById(R.id.rv_list);
		recyclerView.setHasFixedSize(true);
		layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
		recyclerView.setLayoutManager(layoutManager);
		// The spacing between rows comes from the item_line dimension, converted to whole pixels
		// by the int cast.
		recyclerView.addItemDecoration(new SpaceItemDecoration((int) getResources().getDimension(R.dimen.item_line)));

		adapter = new HelpAdapter(helpItems);
		recyclerView.setAdapter(adapter);

		final Resources resource = getResources();

		{
			// This entry passes Resources and string ids, leaving the text lookup to HelpItem.
			helpItems.add(new HelpItem(resource, StringResources._history_question_1, StringResources._history_answer_1, new AnalysisClickListener(this)));
		}


		{
			// When resolve returns null, the question is left out entirely rather than shown with
			// a dead action.
			final Intent notifySettingsIt = NotifySettingsIntent.resolve(this);
			if (notifySettingsIt != null) {
				helpItems.add(new HelpItem(
						resource.getString(StringResources._history_question_4),
						resource.getString(StringResources._history_answer_4, getString(StringResources.app_name)),
						new IntentClickListener(this, notifySettingsIt)
				));
			}
		}

		EventTracker.getInstance().logEvent("setting_help_pv");
	}

	public void toBack(final View view) {
		finish();
	}
}
