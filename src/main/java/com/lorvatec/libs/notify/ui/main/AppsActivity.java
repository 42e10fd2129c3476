/*
 * Shows every stored notification of one package, with a count in the header, a selection mode for
 * bulk delete and mark-read, and links to settings, search and detail screens. onCreate finishes
 * when the package name is empty. Otherwise it binds a NotifyListAdapter over a Room query
 * filtered by pkg and registers this activity as its select-mode, click and load listener. Select
 * mode shows or hides the bottom action bar. The delete and read buttons each open a confirm
 * dialog built once, with listener objects that receive this activity. Each list load posts a
 * count task that rewrites the header, and static helpers show and hide the loading overlay on a
 * given activity.
 */
package com.lorvatec.libs.notify.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.experiment.EventTracker;
import app.experiment.FunctionUsage;
import app.notify.core.CountByPkgTask;
import com.booster.free.R;
import app.notify.core.LayoutIds;
import app.notify.core.NotifyController;
import app.notify.core.StringResources;
import app.ads.AdInterstitialLoader;
import app.notification.db.NotificationDaoImpl;
import app.notification.db.AppNotificationsSourceFactory;
import app.core.base.widget.dialog.ConfirmDialog;
import app.ui.style.SpaceItemDecoration;
import app.notify.guide.AppsCancelListener;
import app.notify.guide.AppsClickListener;
import app.notify.guide.AppsDeleteConfirmListener;
import app.notify.guide.AppsReadingConfirmListener;
import app.notify.guide.AppsSecondCancelListener;
import app.notify.guide.AppsSwitchListener;
import app.ui.loading.BaseLoadingActivity;
import app.notify.list.NotifyListAdapter;
import app.notify.util.WorkerThreads;

import androidx.room.RoomSQLiteQuery;

import com.bumptech.glide.Glide;
import com.lorvatec.libs.base.glide.IconModel;
import com.lorvatec.libs.notify.bean.Notification;
import com.lorvatec.libs.notify.ui.detail.DetailActivity;
import com.lorvatec.libs.notify.ui.search.SearchActivity;
import com.lorvatec.libs.notify.ui.setting.apps.AppItemSettingActivity;

import java.util.List;

public class AppsActivity extends BaseLoadingActivity implements View.OnClickListener, NotifyListAdapter.SelectModeListener, NotifyListAdapter.ItemClickListener, NotifyListAdapter.ListLoadListener {

    /**
     * The extra keys are string literals here, and onCreate must use the same ones.
     */
    public static void start(Context context, String pkg, boolean loadAd) {
        Intent intent = new Intent(context, AppsActivity.class);
        intent.putExtra("key_pkg", pkg);
        intent.putExtra("key_load_ad", loadAd);
        context.startActivity(intent);
    }

    public String packageName, appLabel;

    public boolean loadAd;

    public ImageView appIcon;

    public TextView appName;

    public AdInterstitialLoader adLoader;

    public RecyclerView recyclerView;

    public LinearLayoutManager layoutManager;

    public NotifyListAdapter adapter;

    public LinearLayout bottomBar;

    public CheckBox selectAllBox;

    public LinearLayout deleteButton, readButton;

    @Override
    public void onBackPressed() {
        // In select mode, back leaves select mode instead of closing the screen. It clears the
        // flag, tells the adapter's listener if one is set, and redraws the rows so the selection
        // marks go away.
        if (adapter.selectMode) {
            adapter.selectMode = false;
            NotifyListAdapter.SelectModeListener listener = adapter.selectModeListener;
            if (listener != null) {
                listener.onSelectModeChanged(false);
            }
            adapter.notifyDataSetChanged();
        } else {
            toBack(null);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds._history_activity_apps);
        FunctionUsage.Utils.setTransparentStatusBar(this);
        FunctionUsage.Utils.setLightStatusBar(this, false);
        FunctionUsage.Utils.applyStatusBarPadding(findViewById(R.id.cl_title));
        packageName = getIntent().getStringExtra("key_pkg");
        loadAd = getIntent().getBooleanExtra("key_load_ad", true);
        // TextUtils.isEmpty covers both null and "", so the code below relies on a non-empty
        // package name.
        if (TextUtils.isEmpty(packageName)) {
            finish();
            return;
        }
        appLabel = FunctionUsage.Utils.getAppLabel(this, packageName);
        appName = findViewById(R.id.tv_app_name);
        appIcon = findViewById(R.id.iv_app_icon);
        Glide.with(this).load(new IconModel(null, packageName)).into(appIcon);
        appName.setText(appLabel);
        recyclerView = findViewById(R.id.rv_list);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpaceItemDecoration((int) getResources().getDimension(R.dimen.item_line)));
        Object highlightSpan = NotifyListAdapter.highlightSpan;
        // The single placeholder is bound at index 1, since Room bind indexes start at 1 and the
        // acquire count must match.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Notification WHERE pkg = ? ORDER BY date DESC", 1);
        if (packageName == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, packageName);
        }
        // This activity is passed both as the context and as the listener for selection, clicks
        // and list loads.
        adapter = new NotifyListAdapter(this, layoutManager, false, new AppNotificationsSourceFactory((NotificationDaoImpl) NotifyController.ControllerHolder.instance.dao, query), this);
        recyclerView.setAdapter(adapter);
        bottomBar = findViewById(R.id.ll_op_bottom);
        bottomBar.setOnClickListener(new AppsClickListener(this));
        selectAllBox = findViewById(R.id.cb_all);
        selectAllBox.setOnCheckedChangeListener(new AppsSwitchListener(this));
        deleteButton = findViewById(R.id.ll_bottom_delete);
        readButton = findViewById(R.id.ll_bottom_read);
        deleteButton.setOnClickListener(this);
        readButton.setOnClickListener(this);
        // adLoader stays null when loadAd is false.
        if (loadAd) {
            adLoader = new AdInterstitialLoader(NotifyController.ControllerHolder.instance.options.channel);
        }
        EventTracker.getInstance().logEvent("notify_apps_pv");
    }

    public void toBack(View view) {
        if (adLoader == null) {
            finish();
        } else {
            finish();
        }
    }

    public void toSetting(View view) {
        AppItemSettingActivity.launch(this, packageName, -1);
    }

    public void toSearch(View view) {
        SearchActivity.start(this, packageName);
    }

    public ConfirmDialog deleteDialog;

    public ConfirmDialog readDialog;

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ll_bottom_delete) {
            if (deleteDialog == null) {
                deleteDialog = new ConfirmDialog(this);
                deleteDialog.setMessage(StringResources._history_delete_desc);
                deleteDialog.setPositiveButton(StringResources._history_delete_delete, new AppsDeleteConfirmListener(this));
                deleteDialog.setNegativeButton(StringResources._history_delete_cancel, new AppsSecondCancelListener(this));
            }
            if (deleteDialog.isShowing()) {
                return;
            }
            deleteDialog.show();
            EventTracker.getInstance().logEvent("notify_apps_delete_pv");
        } else if (view.getId() == R.id.ll_bottom_read) {
            if (readDialog == null) {
                readDialog = new ConfirmDialog(this);
                readDialog.setMessage(StringResources._history_apps_read);
                readDialog.setPositiveButton(StringResources._history_add_app_ok, new AppsReadingConfirmListener(this));
                readDialog.setNegativeButton(StringResources._history_add_app_cancel, new AppsCancelListener(this));
                // The read dialog is made cancelable explicitly; the delete dialog keeps
                // ConfirmDialog's default.
                readDialog.setCancelable(true);
            }
            if (readDialog.isShowing()) {
                return;
            }
            readDialog.show();
            EventTracker.getInstance().logEvent("notify_apps_read_pv");
        }
    }

    @Override
    public void onItemClick(Notification ntf, boolean loadAd) {
        DetailActivity.start(this, ntf, loadAd);
    }

    @Override
    public void onSelectModeChanged(boolean selectMode) {
        bottomBar.setVisibility(selectMode ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onListLoaded(List<Notification> ntflist) {
        NotifyController.Callback<Integer> callback = new NotifyController.Callback<Integer>() {
            @Override
            public void onResult(Integer count) {
                if (!isFinishing()) {
                    if (count > 0) {
                        appName.setText(appLabel + " (" + count + ")");
                    } else {
                        appName.setText(appLabel);
                    }
                }
            }
        };
        WorkerThreads.workerHandler.post(new CountByPkgTask(NotifyController.ControllerHolder.instance, packageName, callback));
        // ntflist is the list just submitted to the adapter; Room reloads it after every write, so
        // nothing is removed here.
    }

    /**
     * Static wrapper that hides the base loading overlay on the given activity.
     */
    public static void hideDeleteLoading(AppsActivity activity) {
        activity.hideLoading();
    }

    /**
     * Only passes messageRes to showLoading, the way the detail screen passes a string resource. The method
     * itself removes nothing.
     */
    public static void showDeleteLoading(AppsActivity activity, int messageRes) {
        activity.showLoading(messageRes);
    }

    /**
     * Static wrapper that hides the base loading overlay on the given activity, as
     * hideDeleteLoading does.
     */
    public static void hideReadLoading(AppsActivity activity) {
        activity.hideLoading();
    }

    /**
     * Passes the string resource to the base showLoading on the given activity.
     */
    public static void showReadLoading(AppsActivity activity, int messageRes) {
        activity.showLoading(messageRes);
    }
}
