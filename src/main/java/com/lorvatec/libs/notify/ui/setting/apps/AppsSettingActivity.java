/*
 * Lists installed apps with a text filter and a select-all action, and opens the per-app screen
 * for a row. Two lists are kept: allApps holds everything loaded, and filteredApps is the subset
 * the adapter shows. The list is loaded by AppListLoader, posted to WorkerThreads.workerHandler
 * while a loading dialog is shown. When a detail screen returns RESULT_OK, only that row is
 * rebuilt in place.
 */
package com.lorvatec.libs.notify.ui.setting.apps;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.experiment.EventTracker;
import app.experiment.FunctionUsage;
import com.booster.free.R;
import app.notify.core.LayoutIds;
import app.notify.core.StringResources;
import app.ui.loading.BaseLoadingActivity;
import app.notify.apps.AppListLoader;
import app.notify.apps.AppsAdapter;
import app.common.libs.notify.ui.setting.apps.SearchTextWatcher;
import app.notify.apps.SelectAllClickListener;
import app.notify.util.AppInfo;
import app.notify.util.WorkerThreads;

import java.util.ArrayList;
import java.util.List;

public class AppsSettingActivity extends BaseLoadingActivity {
	public RecyclerView recyclerView;
	public EditText searchInput;
	public TextView selectAllView;
	public LinearLayoutManager layoutManager;
	public RecyclerView.Adapter adapter;

	/**
	 * The full set of loaded apps, which every filter pass starts from.
	 */
	public final List<AppInfo> allApps = new ArrayList<>();
	/**
	 * The very list handed to AppsAdapter, so it must be changed in place and followed by a notify
	 * call, never replaced.
	 */
	public final List<AppInfo> filteredApps = new ArrayList<>();

	/**
	 * The match is a case-sensitive substring test on the label, so "Ma" matches "Maps" but not
	 * "maps". Entries that are null or have an empty label are skipped whenever a filter is set.
	 * An empty or null filter restores the whole list. The adapter must already exist, since it is
	 * notified at the end.
	 */
	public static void filterApps(final AppsSettingActivity settingActivity, final String filter) {
		settingActivity.filteredApps.clear();

		if (TextUtils.isEmpty(filter)) {
			settingActivity.filteredApps.addAll(settingActivity.allApps);
		} else {
			for (AppInfo app : settingActivity.allApps) {
				if (app == null || TextUtils.isEmpty(app.label)) continue;
				if (app.label.contains(filter)) settingActivity.filteredApps.add(app);
			}
		}

		settingActivity.adapter.notifyDataSetChanged();
	}

	public static void launch(final Context context) {
		context.startActivity(new Intent(context, AppsSettingActivity.class));
	}

	@Override
	public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			// requestCode is used as an index into filteredApps, so it must be the row's position
			// when the detail screen was opened, and the filter must not have changed since.
			final AppInfo app = this.filteredApps.get(requestCode);
			final AppInfo newApp = FunctionUsage.Utils.buildAppInfo(this, app.packageName);
			// The fields are copied onto the existing object rather than swapping in newApp, so
			// the same instance stays in both allApps and filteredApps.
			app.packageName = newApp.packageName;
			app.label = newApp.label;
			app.checked = newApp.checked;
			app.notifyEnabled = newApp.notifyEnabled;
			adapter.notifyItemChanged(requestCode);
		}
	}

	@Override
	public void onBackPressed() {
		toBack(null);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds._history_activity_setting_apps);

		FunctionUsage.Utils.setTransparentStatusBar(this);
		FunctionUsage.Utils.setLightStatusBar(this, false);
		FunctionUsage.Utils.applyStatusBarPadding(findViewById(R.id.cl_title));
		selectAllView = findViewById(R.id.tv_select_all);
		recyclerView = findViewById(R.id.rv_list);
		recyclerView.setHasFixedSize(true);
		layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

		this.searchInput = findViewById(R.id.et_search);

		showLoading(StringResources._history_dialog_loading);

		final AppListLoader appLoadTask = new AppListLoader(this);
		WorkerThreads.workerHandler.post(appLoadTask);

		// The adapter shares filteredApps itself, which is empty until filterApps or the loader
		// fills it.
		adapter = new AppsAdapter(this, filteredApps);
		recyclerView.setAdapter(adapter);

		selectAllView.setOnClickListener(new SelectAllClickListener(this));
		searchInput.addTextChangedListener(new SearchTextWatcher(this));

		EventTracker.getInstance().logEvent("setting_apps_pv");
	}

	public void toBack(final View view) {
		finish();
	}
}
