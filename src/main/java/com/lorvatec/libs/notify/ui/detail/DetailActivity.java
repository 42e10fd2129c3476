/*
 * Shows one stored notification in full and lets the user open it, mark it as a favorite or delete
 * it. start() puts the notification and an ad flag into the intent, and onCreate reads them back.
 * onCreate then binds the views, draws from the intent copy with refreshUi(false), and posts
 * LoadNotificationTask to the worker handler with a DetailLoadCallback that holds this activity.
 * The favorite toggle changes the shared notification field in place and saves it through the
 * controller. Delete goes through a confirm dialog that is built only once, shows a loading
 * overlay, runs DeleteNotificationTask and then leaves through toBack.
 */
package com.lorvatec.libs.notify.ui.detail;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.experiment.EventTracker;
import app.experiment.FunctionUsage;
import app.notify.core.DeleteNotificationTask;
import app.notify.core.DrawableIds;
import com.booster.free.R;
import app.notify.core.LayoutIds;
import app.notify.core.LoadNotificationTask;
import app.notify.core.NotifyController;
import app.notify.core.StringResources;
import app.ads.AdInterstitialLoader;
import app.core.base.widget.dialog.ConfirmDialog;
import app.ui.style.ColorPalette;
import app.ui.loading.BaseLoadingActivity;
import app.notify.detail.DetailLoadCallback;
import app.notify.util.AppInfo;
import app.notify.util.TimeFormatter;
import app.notify.util.WorkerThreads;

import com.bumptech.glide.Glide;
import com.lorvatec.libs.base.glide.IconModel;
import com.lorvatec.libs.notify.bean.Notification;

public class DetailActivity extends BaseLoadingActivity {

    /**
     * Intent extra key for the Parcelable notification; start writes it and onCreate reads it, so
     * both must use this same constant.
     */
    private static final String KEY_OBJ = "key_detail";

    private static final String KEY_AD = "key_load_ad";

    /**
     * Returns without starting anything when ntf is null, so callers need not check; the intent
     * built above is simply dropped in that case.
     */
    public static void start(Context context, Notification ntf, boolean loadAd) {
        Intent intent = new Intent(context, DetailActivity.class);
        if (ntf == null) {
            return;
        }
        intent.putExtra(KEY_OBJ, ntf);
        intent.putExtra(KEY_AD, loadAd);
        context.startActivity(intent);
    }

    /**
     * Parcelable copy taken from the intent; refreshUi reads it and toFavorite changes its
     * favoriteStatus in place before saving it.
     */
    public Notification notification;

    public boolean loadAd;

    @Override
    public void onBackPressed() {
        toBack(null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds._history_activity_detail);
        notification = getIntent().getParcelableExtra(KEY_OBJ);
        // Defaults to true when the extra is absent, for example on an intent that was not built
        // by start.
        loadAd = getIntent().getBooleanExtra(KEY_AD, true);
        // Finishing and returning here stops the view setup and the notification.id lookup below
        // from running on a null notification.
        if (notification == null) {
            finish();
            return;
        }
        FunctionUsage.Utils.setTransparentStatusBar(this);
        FunctionUsage.Utils.setLightStatusBar(this, false);
        FunctionUsage.Utils.applyStatusBarPadding(findViewById(R.id.cl_title));
        itemCard = findViewById(R.id.cv_item);
        appIcon = findViewById(R.id.iv_app_icon);
        appName = findViewById(R.id.tv_app_name);
        favoriteIcon = findViewById(R.id.iv_favorite);
        titleIcon = findViewById(R.id.iv_title);
        titleView = findViewById(R.id.tv_title);
        timeView = findViewById(R.id.tv_time);
        descView = findViewById(R.id.tv_desc);
        infoIcon = findViewById(R.id.iv_info);
        // Draws every field from the intent copy right away, so the screen is filled before the
        // worker load comes back.
        refreshUi(false);
        NotifyController controller = NotifyController.ControllerHolder.instance;
        // The load is keyed by notification.id and runs on the worker thread; its result reaches
        // this activity through DetailLoadCallback.
        WorkerThreads.workerHandler.post(new LoadNotificationTask(controller, notification.id, new DetailLoadCallback(this)));
        // adLoader stays null when loadAd is false.
        if (loadAd) {
            adLoader = new AdInterstitialLoader(NotifyController.ControllerHolder.instance.options.channel);
        }
        EventTracker.getInstance().logEvent("notify_detail_pv");
    }

    public CardView itemCard;

    public ImageView appIcon, favoriteIcon, titleIcon, infoIcon;

    public TextView appName, titleView, timeView, descView;

    public AdInterstitialLoader adLoader;

    /**
     * With fromDB false, repaints every field: icon, label, images, text, time and favorite star.
     * With fromDB true, only the read/unread colours below are applied again. The isFinishing
     * check keeps a late callback from touching the views of a closing screen.
     */
    public final void refreshUi(boolean fromDB) {
        if (isFinishing()) {
            return;
        }
        if (!fromDB) {
            // The package is resolved to an AppInfo; String.valueOf turns a null label into the
            // text "null" instead of throwing.
            AppInfo appInfo = FunctionUsage.Utils.buildAppInfo(this, notification.pkg);
            Glide.with(this).load(new IconModel(null, appInfo.packageName)).into(appIcon);
            appName.setText(String.valueOf(appInfo.label));
            // Each optional image is shown and loaded when present, otherwise set to GONE so it
            // takes no space in the layout.
            if (notification.largeIcon != null) {
                titleIcon.setVisibility(View.VISIBLE);
                Glide.with(this).load(notification.largeIcon).into(titleIcon);
            } else {
                titleIcon.setVisibility(View.GONE);
            }
            if (notification.bigImg != null) {
                infoIcon.setVisibility(View.VISIBLE);
                Glide.with(this).load(notification.bigImg).into(infoIcon);
            } else {
                infoIcon.setVisibility(View.GONE);
            }
            titleView.setText(notification.title);
            descView.setText(notification.text);
            timeView.setText(TimeFormatter.formatTime(notification.date));
            titleView.getPaint();
            favoriteIcon.setImageResource(notification.favoriteStatus ? DrawableIds._history_ic_favorite_success : DrawableIds._history_ic_favorite);
        }
        // refresh status
        if (notification.readStatus) {
            // Read entries get muted text on a divider-coloured card; unread entries get dark text
            // on a white card.
            titleView.setTextColor(ColorPalette.colorMuted);
            descView.setTextColor(ColorPalette.colorLight);
            timeView.setTextColor(ColorPalette.colorMuted);
            itemCard.setCardBackgroundColor(ColorPalette.colorDivider);
        } else {
            titleView.setTextColor(ColorPalette.colorDark);
            descView.setTextColor(ColorPalette.colorGray);
            timeView.setTextColor(ColorPalette.colorDark);
            itemCard.setCardBackgroundColor(ColorPalette.colorWhite);
        }
    }

    /**
     * Closes the screen; onBackPressed and the delete callback both call it.
     */
    public void toBack(View view) {
        if (adLoader == null) {
            finish();
        } else {
            finish();
        }
    }

    public void toDetail(View view) {
        // Hands this activity as the context to the notification's own send method.
        notification.send(this);
    }

    /**
     * Flips favoriteStatus, saves the changed object through the controller, then sets the star
     * drawable to match the new value. For example, false becomes true and shows the success icon.
     */
    public void toFavorite(View view) {
        if (!notification.favoriteStatus) {
            notification.favoriteStatus = true;
            NotifyController.ControllerHolder.instance.saveNotification(notification, false, null);
        } else {
            notification.favoriteStatus = false;
            NotifyController.ControllerHolder.instance.saveNotification(notification, false, null);
        }
        favoriteIcon.setImageResource(notification.favoriteStatus ? DrawableIds._history_ic_favorite_success : DrawableIds._history_ic_favorite);
    }

    public ConfirmDialog deleteDialog;

    public void toDelete(View view) {
        // The dialog is built once on the first tap and reused after that.
        if (deleteDialog == null) {
            deleteDialog = new ConfirmDialog(this);
            deleteDialog.setMessage(StringResources._history_delete_desc);
            deleteDialog.setPositiveButton(StringResources._history_delete_delete, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // The dialog is dismissed before the loading overlay appears so the two never
                    // stack. The delete runs on the worker thread, and its callback closes the
                    // screen through toBack.
                    deleteDialog.dismiss();
                    showLoading(StringResources._history_dialog_delete);
                    NotifyController.Callback<Void> callback = new NotifyController.Callback<Void>() {
                        @Override
                        public void onResult(Void obj) {
                            toBack(null);
                        }
                    };
                    WorkerThreads.workerHandler.post(new DeleteNotificationTask(NotifyController.ControllerHolder.instance, notification, callback));
                }
            });
            deleteDialog.setNegativeButton(StringResources._history_delete_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    deleteDialog.dismiss();
                }
            });
        }
        // A tap while the dialog is already showing is ignored, so the page-view event is logged
        // once for each time it is shown.
        if (deleteDialog.isShowing()) {
            return;
        }
        deleteDialog.show();
        EventTracker.getInstance().logEvent("notify_detail_delete_pv");
    }
}
