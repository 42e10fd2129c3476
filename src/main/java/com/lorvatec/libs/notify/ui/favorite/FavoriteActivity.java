/*
 * Lists the notifications marked as favorite, newest first, and opens the detail screen for the
 * one that is tapped. onCreate sets up a vertical RecyclerView and a NotifyListAdapter fed by a
 * source factory over the controller's DAO. The factory runs a Room query that keeps
 * favoriteStatus = 1 and orders by date, newest first. Item taps come back through onItemClick and
 * go to DetailActivity.start along with the ad flag the adapter supplies.
 */
package com.lorvatec.libs.notify.ui.favorite;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.experiment.EventTracker;
import app.experiment.FunctionUsage;
import com.booster.free.R;
import app.notify.core.LayoutIds;
import app.notify.core.NotifyController;
import app.ads.AdInterstitialLoader;
import app.notification.db.NotificationDaoImpl;
import app.notification.db.FavoriteNotificationsSourceFactory;
import app.ui.style.SpaceItemDecoration;
import app.ui.loading.BaseLoadingActivity;
import app.notify.list.NotifyListAdapter;

import com.lorvatec.libs.notify.bean.Notification;
import com.lorvatec.libs.notify.ui.detail.DetailActivity;

import androidx.room.RoomSQLiteQuery;

public class FavoriteActivity extends BaseLoadingActivity implements NotifyListAdapter.ItemClickListener {

    public RecyclerView recyclerView;

    public LinearLayoutManager layoutManager;

    public RecyclerView.Adapter adapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, FavoriteActivity.class));
    }

    public AdInterstitialLoader adLoader;

    @Override
    public void onBackPressed() {
        toBack(null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds._history_activity_favorite);
        FunctionUsage.Utils.setTransparentStatusBar(this);
        FunctionUsage.Utils.setLightStatusBar(this, false);
        FunctionUsage.Utils.applyStatusBarPadding(findViewById(R.id.cl_title));
        recyclerView = findViewById(R.id.rv_list);
        // Tells RecyclerView that content changes never change its own size, so item updates need
        // no layout pass of the whole list.
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpaceItemDecoration((int) getResources().getDimension(R.dimen.item_line)));
        Object highlightSpan = NotifyListAdapter.highlightSpan;
        // The query has no placeholders, so acquire is given 0 bind arguments; the controller's
        // dao is cast to NotificationDaoImpl, which the source factory requires.
        adapter = new NotifyListAdapter(this, layoutManager, new FavoriteNotificationsSourceFactory((NotificationDaoImpl) NotifyController.ControllerHolder.instance.dao, RoomSQLiteQuery.acquire("SELECT * FROM Notification WHERE favoriteStatus = 1 ORDER BY date DESC", 0)));
        recyclerView.setAdapter(adapter);
        // Unlike the detail and per-app screens, the ad loader is created here every time, with no
        // flag to turn it off.
        adLoader = new AdInterstitialLoader(NotifyController.ControllerHolder.instance.options.channel);
        EventTracker.getInstance().logEvent("notify_favorite_pv");
    }

    public void toBack(View view) {
        if (adLoader == null) {
            finish();
        } else {
            finish();
        }
    }

    @Override
    public void onItemClick(Notification ntf, boolean loadAd) {
        DetailActivity.start(this, ntf, loadAd);
    }
}
