/*
 * Search screen for saved notifications, optionally limited to one app whose package arrives as
 * the "key_pkg" extra. onCreate styles the status bar, sets up a vertical list with spacing
 * between rows, shows a "search from" header naming the app when a package is given, creates an
 * interstitial ad loader for the controller's channel and logs a page view. The input receives
 * focus and the keyboard is raised by ShowKeyboardTask 300 ms later; key events go to
 * SearchKeyListener. Rows report taps through onItemClick, which opens the notification's detail
 * screen.
 */
package com.lorvatec.libs.notify.ui.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.booster.free.R;
import app.notify.core.LayoutIds;
import app.notify.core.NotifyController;
import app.notify.core.StringResources;
import app.ads.AdInterstitialLoader;
import app.ui.style.SpaceItemDecoration;
import app.ui.loading.BaseLoadingActivity;
import app.notify.list.NotifyListAdapter;
import app.notify.search.handlers.SearchKeyListener;
import app.notify.search.handlers.ShowKeyboardTask;
import app.experiment.EventTracker;
import app.experiment.FunctionUsage;

import com.lorvatec.libs.notify.bean.Notification;
import com.lorvatec.libs.notify.ui.detail.DetailActivity;

public class SearchActivity extends BaseLoadingActivity implements NotifyListAdapter.ItemClickListener {

    public EditText searchInput;
    public TextView appNameView;
    public RecyclerView list;
    public RecyclerView.Adapter adapter;
    public LinearLayoutManager layoutManager;
    public String pkg;
    public AdInterstitialLoader adLoader;

    /**
     * Shared by the back button in the layout and by onBackPressed; both paths close the screen.
     */
    public void toBack(View view) {
        if (adLoader == null) {
            finish();
            return;
        }
        finish();
    }

    /**
     * Static hook that lets code holding a reference to this screen hide its loading indicator.
     */
    public static void refresh(SearchActivity host) {
        host.hideLoading();
    }

    public static void start(Context context, String pkg) {
        Intent starter = new Intent(context, SearchActivity.class);
        // An empty package is not put in the intent, so pkg reads back as null and no app header
        // is shown.
        if (!TextUtils.isEmpty(pkg)) {
            starter.putExtra("key_pkg", pkg);
        }
        context.startActivity(starter);
    }

    @Override
    public void onBackPressed() {
        toBack(null);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds._history_activity_search);

        Intent intent = getIntent();
        pkg = intent.getStringExtra("key_pkg");
        FunctionUsage.Utils.setTransparentStatusBar(this);
        FunctionUsage.Utils.setLightStatusBar(this, false);
        FunctionUsage.Utils.applyStatusBarPadding(findViewById(R.id.cl_title));
        appNameView = findViewById(R.id.tv_app_name);
        searchInput = findViewById(R.id.et_search);
        searchInput.setOnKeyListener(new SearchKeyListener(this));
        list = findViewById(R.id.rv_list);
        // Tells the RecyclerView that content changes never change its own size, which lets it
        // skip re-measuring.
        list.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        list.setLayoutManager(layoutManager);
        SpaceItemDecoration divider = new SpaceItemDecoration(
                (int) getResources().getDimension(R.dimen.item_line));
        list.addItemDecoration(divider);
        if (!TextUtils.isEmpty(pkg)) {
            // String.valueOf turns a null label into the text "null" instead of throwing.
            appNameView.setText(getString(StringResources._history_search_from,String.valueOf(FunctionUsage.Utils.getAppLabel(this, pkg))));
        }
        adLoader = new AdInterstitialLoader(NotifyController.ControllerHolder.instance.options.channel);
        EventTracker.getInstance().logEvent("notify_search_pv");
        searchInput.requestFocus();
        // Posted on the input's own queue 300 ms after requesting focus, so the keyboard is asked
        // for once the view has focus.
        searchInput.postDelayed(new ShowKeyboardTask(this), 300L);
    }

    @Override
    public void onItemClick(Notification notification, boolean showAd) {
        // The showAd flag from the adapter is passed straight to DetailActivity.
        DetailActivity.start(this, notification, showAd);
    }
}
