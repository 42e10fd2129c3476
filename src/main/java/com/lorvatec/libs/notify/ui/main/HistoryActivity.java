/*
 * Shows a paged list of stored notifications, either every notification newest first or one row
 * per app package, with a title that shows the unread count. A bottom bar lets the user delete or
 * mark read the selected items, each after a confirm dialog. onCreate binds the views, then calls
 * reloadAdapter and updateGuideView. onResume rebuilds the adapter when the grouping preference
 * has changed, then calls postHelpNotifications, which refreshes the guide overlay and posts two
 * help notifications once. The guide overlay covers the list until the function is open and a
 * notification listener is present, and toOpenFunction is what requests that listener permission.
 */
package com.lorvatec.libs.notify.ui.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.paging.DataSource;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomSQLiteQuery;

import app.experiment.EventTracker;
import app.experiment.FunctionUsage;
import com.booster.free.R;
import app.notify.core.DrawableIds;
import app.notify.core.LayoutIds;
import app.notify.core.NotifyController;
import app.notify.core.StringResources;
import app.notify.core.UnreadCountTask;
import app.ads.AdInterstitialLoader;
import app.notification.db.LatestPerAppSourceFactory;
import app.notification.db.NotificationDaoImpl;
import app.notification.db.AllNotificationsSourceFactory;
import app.core.base.widget.dialog.ConfirmDialog;
import app.notify.util.WorkerThreads;
import app.ui.style.SpaceItemDecoration;
import app.ui.loading.BaseLoadingActivity;
import app.notify.guide.GuideStartRunnable;
import app.notify.guide.GuideView;
import app.notify.guide.HistoryCancelListener;
import app.notify.guide.HistoryClickListener;
import app.notify.guide.HistoryDeleteConfirmListener;
import app.notify.guide.HistoryDismissListener;
import app.notify.guide.HistoryNoopClickListener;
import app.notify.guide.HistoryReadingConfirmListener;
import app.notify.guide.HistorySwitchListener;
import app.notify.list.NotifyListAdapter;
import com.app.common.permission.PermissionCallback;
import com.app.common.permission.PermissionRequests;
import com.app.common.permission.PermissionRequest;

import com.lorvatec.libs.notify.bean.Notification;
import com.lorvatec.libs.notify.ui.detail.DetailActivity;
import com.lorvatec.libs.notify.ui.favorite.FavoriteActivity;
import com.lorvatec.libs.notify.ui.permission.GuideDialogActivity;
import com.lorvatec.libs.notify.ui.search.SearchActivity;

import java.util.List;

public class HistoryActivity extends BaseLoadingActivity implements View.OnClickListener, NotifyListAdapter.SelectModeListener, NotifyListAdapter.ItemClickListener, NotifyListAdapter.ListLoadListener {

	/**
	 * Set by the first toBack call, so only that first exit reaches the interstitial call.
	 */
	public boolean exitRequested = false;
	public TextView titleView;
	public RecyclerView recyclerView;
	public LinearLayoutManager layoutManager;
	public ImageView settingsIcon;
	/**
	 * Read from the preference in onCreate and compared with it again in onResume. It picks both
	 * the adapter's query and what an item click opens.
	 */
	public boolean groupByApp;
	public NotifyListAdapter adapter;
	public LinearLayout bottomBar;
	public CheckBox selectAllBox;
	public LinearLayout deleteButton;
	public LinearLayout readButton;
	public ConfirmDialog deleteDialog;
	public ConfirmDialog readDialog;
	public GuideView guideView;
	public AdInterstitialLoader adLoader;

	/**
	 * These static accessors let the listener classes and the anonymous permission callback reach
	 * the activity's own methods. The delete and read loading pairs are separate entry points but
	 * do the same thing.
	 */
	public static void accessPostHelpNotifications(HistoryActivity activity) {
		activity.postHelpNotifications();
	}

	public static void hideDeleteLoading(HistoryActivity activity) {
		activity.hideLoading();
	}

	public static void hideReadLoading(HistoryActivity activity) {
		activity.hideLoading();
	}

	public static void showDeleteLoading(HistoryActivity activity, int value) {
		activity.showLoading(value);
	}

	public static void showReadLoading(HistoryActivity activity, int value) {
		activity.showLoading(value);
	}

	@Override
	@SuppressLint("StringFormatInvalid")
	public void onListLoaded(List<Notification> changes) {
		NotifyController controller = NotifyController.ControllerHolder.instance;
		NotifyController.Callback callback = new NotifyController.Callback() {
			@Override
			public void onResult(Object result) {
				Integer unreadCount = (Integer) result;
				if (unreadCount > 0) {
					titleView.setText(getString(StringResources._history_app_name_message, unreadCount > 99 ? "99+" : String.valueOf(unreadCount)));
				} else {
					titleView.setText(StringResources._history_app_name_unmessage);
				}
			}
		};
		// the unread count is computed off the UI thread
		WorkerThreads.workerHandler.post(new UnreadCountTask(controller, callback));
		// changes is the list just submitted to the adapter; Room reloads it after every write, so
		// nothing is removed here.
	}

	/**
	 * Each call builds a new adapter and replaces the one on the RecyclerView, so any select mode
	 * held by the old adapter is dropped. onListLoaded is called right away so the title count
	 * updates without waiting for the first page.
	 */
	public final void reloadAdapter() {
		LinearLayoutManager manager = layoutManager;
		boolean grouped = groupByApp;
		DataSource.Factory<Integer, Notification> factory;
		if (grouped) {
			NotificationDaoImpl dao = (NotificationDaoImpl) NotifyController.ControllerHolder.instance.dao;
			// newest notification of each app
			RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM (SELECT * FROM NOTIFICATION ORDER BY date) GROUP BY pkg ORDER BY date DESC", 0);
			// The inner query sorts by date and the outer one groups by pkg and sorts the groups
			// newest first.
			factory = new LatestPerAppSourceFactory(dao, query);
		} else {
			NotificationDaoImpl dao = (NotificationDaoImpl) NotifyController.ControllerHolder.instance.dao;
			RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Notification ORDER BY date DESC", 0);
			factory = new AllNotificationsSourceFactory(dao, query);
		}
		adapter = new NotifyListAdapter(this, manager, grouped, factory, this);
		recyclerView.setAdapter(adapter);
		onListLoaded(null);
	}

	/**
	 * If the function is open and a listener exists, the overlay is removed. Otherwise it is added
	 * only if absent. Every such call re-posts GuideStartRunnable and logs a page view, so
	 * repeated resumes log repeatedly.
	 */
	public final void updateGuideView() {
		if (NotifyController.ControllerHolder.instance.isFunctionOpen() && FunctionUsage.Utils.hasNotificationListener(this)) {
			if (guideView != null) {
				RelativeLayout topContainer = findViewById(R.id.history_content);
				topContainer.removeView(guideView);
				guideView = null;
			}
		} else {
			if (guideView == null) {
				guideView = new GuideView(this);
				RelativeLayout topContainer = findViewById(R.id.history_content);
				RelativeLayout.LayoutParams guideParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
				topContainer.addView(guideView, guideParam);
				// Setting any click listener makes the full-screen overlay clickable, so taps stop
				// there instead of reaching the list beneath it.
				guideView.setOnClickListener(new HistoryNoopClickListener(this));
				FunctionUsage.Utils.applyStatusBarPadding(guideView.findViewById(R.id.cl_open_title));
			}
			final GuideStartRunnable startRunnable = new GuideStartRunnable(this);
			// Posting through titleView runs the start on a later UI-thread message, not inside
			// this call.
			titleView.post(startRunnable);
			EventTracker.getInstance().logEvent("notify_guide_pv");
		}
	}

	@Override
	public void onBackPressed() {
		// The first back press only leaves select mode. It clears the adapter flag, tells the
		// listener (this activity, which hides the bottom bar) and redraws the rows. The activity
		// exits only when it is not selecting.
		NotifyListAdapter currentAdapter = adapter;
		if (currentAdapter != null && currentAdapter.selectMode) {
			currentAdapter.selectMode = false;
			NotifyListAdapter.SelectModeListener listener = currentAdapter.selectModeListener;
			if (listener != null) {
				listener.onSelectModeChanged(false);
			}
			currentAdapter.notifyDataSetChanged();
			return;
		}
		toBack(null);
	}

	@Override
	public void onSelectModeChanged(boolean selectMode) {
		// The bottom bar is shown only while items can be selected.
		bottomBar.setVisibility(selectMode ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.ll_bottom_delete) {
			// The dialogs are built once, on first click, and reused after that. The isShowing
			// check keeps rapid taps from showing a dialog twice or logging its page view twice.
			if (deleteDialog == null) {
				deleteDialog = new ConfirmDialog(this);
				deleteDialog.setMessage(StringResources._history_delete_desc);
				deleteDialog.setPositiveButton(StringResources._history_delete_delete, new HistoryDeleteConfirmListener(this));
				deleteDialog.setNegativeButton(StringResources._history_delete_cancel, new HistoryCancelListener(this));
			}
			if (!deleteDialog.isShowing()) {
				deleteDialog.show();
				EventTracker.getInstance().logEvent("notify_detail_delete_pv");
			}
		} else if (v.getId() == R.id.ll_bottom_read) {
			if (readDialog == null) {
				readDialog = new ConfirmDialog(this);
				readDialog.setMessage(StringResources._history_apps_read);
				readDialog.setPositiveButton(StringResources._history_add_app_ok, new HistoryReadingConfirmListener(this));
				readDialog.setNegativeButton(StringResources._history_add_app_cancel, new HistoryDismissListener(this));
				readDialog.setCancelable(true);
			}
			if (!readDialog.isShowing()) {
				readDialog.show();
				EventTracker.getInstance().logEvent("notify_detail_read_pv");
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds._history_activity_history);
		FunctionUsage.Utils.setTransparentStatusBar(this);
		FunctionUsage.Utils.setLightStatusBar(this, Boolean.valueOf(false));
		// Order matters here: the views and groupByApp must be set before reloadAdapter, which
		// uses recyclerView and layoutManager, and before updateGuideView, which posts through
		// titleView.
		FunctionUsage.Utils.applyStatusBarPadding(findViewById(R.id.cl_title));
		titleView = findViewById(R.id.tv_app_name);
		recyclerView = findViewById(R.id.rv_list);
		recyclerView.setHasFixedSize(true);
		layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.addItemDecoration(new SpaceItemDecoration((int) getResources().getDimension(R.dimen.item_line)));
		groupByApp = FunctionUsage.Utils.isGroupApp(this);
		bottomBar = findViewById(R.id.ll_op_bottom);
		bottomBar.setOnClickListener(new HistoryClickListener(this));
		selectAllBox = findViewById(R.id.cb_all);
		selectAllBox.setOnCheckedChangeListener(new HistorySwitchListener(this));
		deleteButton = findViewById(R.id.ll_bottom_delete);
		readButton = findViewById(R.id.ll_bottom_read);
		deleteButton.setOnClickListener(this);
		readButton.setOnClickListener(this);
		settingsIcon = findViewById(R.id.iv_setting);
		View.OnClickListener listener = NotifyController.ControllerHolder.instance.clickListener;
		// With no settings listener on the controller, the icon is hidden instead of left inert.
		if (listener == null) {
			settingsIcon.setVisibility(View.GONE);
		} else {
			settingsIcon.setOnClickListener(listener);
		}
		reloadAdapter();
		updateGuideView();
		// The interstitial loader is built from the controller's channel option.
		adLoader = new AdInterstitialLoader(NotifyController.ControllerHolder.instance.options.channel);
		EventTracker.getInstance().logEvent("notify_pv");
	}

	@Override
	public void onResume() {
		super.onResume();
		boolean newGroupByApp = FunctionUsage.Utils.isGroupApp(this);
		// The grouping preference can change while the activity is in the background. The adapter
		// is rebuilt only when the value differs, so a plain resume keeps the current list and its
		// scroll position.
		if (newGroupByApp != groupByApp) {
			groupByApp = newGroupByApp;
			reloadAdapter();
		}
		// This runs on every resume, so the guide overlay is re-checked each time the user
		// returns, for example after granting listener access.
		postHelpNotifications();
	}

	public final void postHelpNotifications() {
		updateGuideView();
		// The first-open flag is written only after all three guards pass. The help notifications
		// therefore wait until the function is open and a listener is present, and then are posted
		// just once.
		SharedPreferences prefs = getSharedPreferences("_history_config", MODE_PRIVATE);
		boolean firstOpen = prefs.getBoolean("IS_FIRST_OPEN", true);
		if (!firstOpen) { return; }
		if (!NotifyController.ControllerHolder.instance.isFunctionOpen()) {
			return;
		}
		if (!FunctionUsage.Utils.hasNotificationListener(this)) {
			return;
		}
		NotificationManager appsNotifier = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		if (appsNotifier != null) {
			// Both notifications use the "notify_help_id" channel.
			NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "notify_help_id");
			builder.setContentTitle(getString(StringResources._history_add_app));
			builder.setContentText(getString(StringResources._history_set_apps_desc));
			builder.setSmallIcon(DrawableIds._history_ic_push_message_small);
			builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), FunctionUsage.Utils.iconRes));
			// Both PendingIntents use request code 1 and equal intents, so with
			// FLAG_UPDATE_CURRENT they resolve to one shared PendingIntent that reopens this
			// activity.
			PendingIntent intent = PendingIntent.getActivity(this, 1, new Intent(this, HistoryActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
			builder.setContentIntent(intent);
			android.app.Notification notification = builder.build();
			// The ids 1000 and 1001 differ, so the second notification is added beside the first
			// rather than replacing it.
			appsNotifier.notify(1000, notification);
		}
		NotificationManager styleNotifier = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		if (styleNotifier != null) {
			NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "notify_help_id");
			builder.setContentTitle(getString(StringResources._history_add_app));
			builder.setContentText(getString(StringResources._history_set_home_style_desc));
			builder.setSmallIcon(DrawableIds._history_ic_push_message_small);
			builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), FunctionUsage.Utils.iconRes));
			PendingIntent intent = PendingIntent.getActivity(this, 1, new Intent(this, HistoryActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
			builder.setContentIntent(intent);
			android.app.Notification notification = builder.build();
			styleNotifier.notify(1001, notification);
		}
		prefs.edit().putBoolean("IS_FIRST_OPEN", false).apply();
	}

	public void toBack(View view) {
		// A second call only finishes. The first call sets the flag before calling
		// showInterstitial and then finishes too.
		if (exitRequested) {
			finish();
			return;
		}
		exitRequested = true;
		AdInterstitialLoader.showInterstitial();
		finish();
	}

	public void toFavorite(View view) {
		FavoriteActivity.start(this);
		EventTracker.getInstance().logEvent("notify_favorite_click");
	}

	public void toSearch(View view) {
		SearchActivity.start(this, null);
		EventTracker.getInstance().logEvent("notify_search_click");
	}

	@Override
	public void onItemClick(Notification notification, boolean showAd) {
		// Grouped rows stand for a whole app, so they open that package's list. Flat rows open the
		// single notification's detail. In both cases showAd is passed through unchanged.
		if (groupByApp) {
			AppsActivity.start(this, notification.pkg, showAd);
		} else {
			DetailActivity.start(this, notification, showAd);
		}
	}

	public void toOpenFunction(View view) {
		SharedPreferences prefs = NotifyController.ControllerHolder.instance.configPrefs;
		// The open switch is saved before the permission check, so it stays saved even if the
		// permission is later denied.
		prefs.edit().putBoolean("key_open_function", true).apply();
		EventTracker.getInstance().logEvent("notify_guide_open");
		if (!FunctionUsage.Utils.hasNotificationListener(this)) {
			// When no listener is present, the permission request is sent and the guide dialog
			// activity (type 0) is started right after it. A grant comes back through onGranted to
			// postHelpNotifications.
			PermissionRequests.init();

			PermissionRequest.Builder permissionBuilder = new PermissionRequest.Builder(this, null);
			permissionBuilder.permissions = new String[] { Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE };
			permissionBuilder.callback = new PermissionCallback() {
				@Override
				public void onGranted(int requestCode, List<String> perms, boolean isAllGranted) {
					HistoryActivity.accessPostHelpNotifications(HistoryActivity.this);
					EventTracker.getInstance().logEvent("notify_permission_success");
				}

				@Override
				public void onDenied(int requestCode, List<String> perms, List<String> deniedForever) {
					EventTracker.getInstance().logEvent("notify_permission_error");
				}
			};
			permissionBuilder.requestCode = 0;
			permissionBuilder.extra = 0;

			permissionBuilder.build().request();

			GuideDialogActivity.Starter starter = GuideDialogActivity.newStarter(this);
			starter.type = 0;
			starter.start();
		} else {
			// A listener is already present, so this goes straight to the guide refresh and the
			// one-time help notifications.
			postHelpNotifications();
		}
	}

}
