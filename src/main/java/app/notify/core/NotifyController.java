/*
 * Holds the process-wide notification-history state: the Room database and DAO, two
 * SharedPreferences files for per-package flags and configuration, the keyword whitelist, the
 * change listeners and the stored content intents. The tasks in this package take it as owner,
 * cast dao to NotificationDaoImpl, and finish by calling refreshUnread and postVoidCallback.
 * refreshUnread notifies the listeners on the main handler and, when asked, rebuilds one summary
 * notification with id 999 from the unread rows.
 */
package app.notify.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.service.notification.NotificationListenerService;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.room.Room;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import app.experiment.EventTracker;
import app.experiment.FunctionUsage.Utils;
import app.notification.db.NotificationDao;
import app.notification.db.NotificationDaoImpl;
import app.notify.util.TimeFormatter;
import app.notify.util.WorkerThreads;
import com.booster.free.R;
import com.lorvatec.libs.base.glide.IconModel;
import com.lorvatec.libs.notify.bean.Notification;
import com.lorvatec.libs.notify.bean.NotificationDatabase;
import com.lorvatec.libs.notify.ui.main.HistoryActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.NotificationTarget;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class NotifyController {

    /**
     * The instance is built when ControllerHolder is first loaded, so Utils.getAppContext() must
     * already work at that point, because the constructor opens the database and preferences.
     */
    public static class ControllerHolder {
        @SuppressLint("StaticFieldLeak")
        public static NotifyController instance = new NotifyController();
    }

    public interface Callback<T> {
        void onResult(T t);
    }

    public interface ChangeListener {
        void onChanged();
    }

    public NotificationDatabase database;
    public NotificationDao dao;
    /**
     * selectPkgPrefs holds two flags per package root id. The bare key records whether the package
     * is saved. The key plus ":notify" records whether NotifyListenerService runs its
     * cancel-unless-keyword check on that package.
     */
    public SharedPreferences selectPkgPrefs;
    public SharedPreferences configPrefs;

    public android.app.Service service;
    public String label;
    public Set<String> keywordWhiteList;
    public View.OnClickListener clickListener;
    public NotifyOptions options = new NotifyOptions();
    public final List<ChangeListener> changeListeners = new ArrayList<>();

    private NotifyController() {
        database = Room.databaseBuilder(Utils.getAppContext(),
                NotificationDatabase.class, "database-notification").build();
        dao = database.notificationDao();
        selectPkgPrefs = Utils.getAppContext().getSharedPreferences("sp_select_pkg", Service.MODE_PRIVATE);
        configPrefs = Utils.getAppContext().getSharedPreferences("sp_notify_config", Service.MODE_PRIVATE);
        // The stored set is copied because the set returned by getStringSet must not be modified.
        // From here on, edits stay in memory until saveKeywordWhiteList writes them.
        keywordWhiteList = new HashSet<>(configPrefs.getStringSet("key_keyword_white_list", new HashSet<String>()));
        // The history screen's settings icon opens the app's settings page in its notification mode.
        clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.getContext().startActivity(new Intent().setClassName(v.getContext(),
                        "com.lorvatec.booster.free.ui.settings.SettingActivity").putExtra("KEY_FROM_HISTORY", true));
            }
        };
    }

    public boolean isFunctionOpen() {
        return configPrefs.getBoolean("key_open_function", false);
    }

    public void setFunctionOpen(boolean open) {
        configPrefs.edit().putBoolean("key_open_function", open).apply();
    }

    public Class<? extends NotificationListenerService> listenerClass;

    /**
     * Falls back to the connected listener's own class, then NotifyListenerService, when no
     * listener class has been set.
     */
    public Class<? extends Service> getListenerClass() {
        if (listenerClass != null) {
            return listenerClass;
        }

        // getListenerClass is used both by ListenerRebinder and by NotifyListenerService when they
        // build the ComponentName to rebind.
        return service != null ? service.getClass() : NotifyListenerService.class;
    }


    /* save a {@code notification} to db */
    public final void saveNotification(Notification notification, boolean isNotify, Callback<Void> callback) {
        SaveNotificationTask task = new SaveNotificationTask(this, notification, isNotify, callback);
        WorkerThreads.workerHandler.post(task);
    }

    public boolean isPkgSelected(String pkg) {
        if (TextUtils.equals(Utils.getAppContext().getPackageName(), pkg)) {
            return true;
        }
        // The preference is keyed by Utils.getRootId(pkg), but the default checks the raw pkg
        // against PkgDefaults.excludedPkgs. So a package that has never been set counts as
        // selected unless it is excluded. This app's own package counts as selected no matter what
        // is stored.
        return selectPkgPrefs.getBoolean(Utils.getRootId(pkg), !PkgDefaults.excludedPkgs.contains(pkg));
    }

    public boolean isNotifyEnabled(String pkg) {
        if (TextUtils.equals(Utils.getAppContext().getPackageName(), pkg)) {
            return true;
        }

        // An empty package name is refused here, whereas isPkgSelected would look it up.
        if (TextUtils.isEmpty(pkg)) {
            return false;
        }

        return selectPkgPrefs.getBoolean(Utils.getRootId(pkg) + ":notify", !PkgDefaults.excludedPkgs.contains(pkg));
    }

    public void setNotifyEnabled(String pkg, boolean enabled) {
        selectPkgPrefs.edit().putBoolean(Utils.getRootId(pkg) + ":notify", enabled).apply();
    }

    public void setPkgsSelected(String[] pkgs, boolean enabled) {
        SharedPreferences.Editor editor = selectPkgPrefs.edit();

        // A null array writes nothing, though apply still runs. Entries whose root id is empty are
        // skipped. For every other entry, the saved flag and the notify flag are set to the same
        // value.
        for (int i = 0; pkgs != null && i < pkgs.length; i++) {
            String key = Utils.getRootId(pkgs[i]);
            if (!TextUtils.isEmpty(key)) {
                editor.putBoolean(key, enabled);
                editor.putBoolean(key + ":notify", enabled);
            }
        }

        editor.apply();
    }

    public void notifyChanged() {
        synchronized (changeListeners) {
            // Each listener's onChanged is posted separately to the main handler. The lock only
            // guards the iteration, so the callbacks run after it is released and may add or
            // remove listeners themselves.
            for (final ChangeListener listener : changeListeners) {
                Runnable r = new Runnable() {
                    @Override
                    public void run() {
                        listener.onChanged();
                    }
                };
                WorkerThreads.mainHandler.post(r);
            }
        }
    }

    @SuppressLint("ApplySharedPref")
    public void saveKeywordWhiteList() {
        // A new HashSet is stored so the preference never holds the live whitelist object. commit
        // writes synchronously, so the change is on disk when the method returns.
        HashSet<String> set = new HashSet<>(keywordWhiteList);
        configPrefs.edit().putStringSet("key_keyword_white_list", set).commit();
    }

    public void addChangeListener(ChangeListener listener) {
        synchronized (changeListeners) {
            changeListeners.add(listener);
        }
    }

    public void removeChangeListener(ChangeListener listener) {
        synchronized (changeListeners) {
            changeListeners.remove(listener);
        }
    }

    /**
     * Maps inserted row ids to the content intents of the original notifications.
     * SaveWithIntentTask fills it from the worker thread.
     */
    public final Map<Long, PendingIntent> pendingIntents = new ConcurrentHashMap<>();

    /**
     * activityClass is the screen opened from the summary notification; when it is null,
     * HistoryActivity is used.
     */
    public Class<? extends Activity> activityClass;

    /**
     * A null callback is ignored. Otherwise the callback is called with null later on
     * WorkerThreads.workerHandler, not on the main thread.
     */
    public void postVoidCallback(final Callback<Void> callback) {
        if (callback == null) {
            return;
        }

        Runnable r = new Runnable() {
            @Override
            public void run() {
                callback.onResult(null);
            }
        };
        WorkerThreads.workerHandler.post(r);
    }

    /**
     * Notifies the change listeners and, if {@code showNotification} is set,
     * posts a summary notification of the unread notifications grouped by package.
     */
    public void refreshUnread(final boolean showNotification) {
        // Everything below runs on the worker handler, including the database queries. Only the
        // listener callbacks are moved to the main thread, by notifyChanged.
        Runnable r = new Runnable() {
            @Override
            public void run() {
                notifyChanged();
                if (!showNotification) {
                    return;
                }

                NotificationDaoImpl daoImpl = (NotificationDaoImpl) dao;
                // The inner SELECT keeps only unread rows, and GROUP BY pkg then leaves one row
                // per package. As a result, unreads has one entry per package, not one per
                // notification.
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                        "SELECT * FROM (SELECT * FROM NOTIFICATION WHERE readStatus = 0) GROUP BY pkg ORDER BY date DESC",
                        0);
                daoImpl.roomDatabase.assertNotSuspendingTransaction();
                Cursor cursor = DBUtil.query(daoImpl.roomDatabase, query, false);
                List<Notification> unreads;
                try {
                    unreads = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        unreads.add(daoImpl.cursorToNotification(cursor));
                    }
                } finally {
                    cursor.close();
                    query.release();
                }

                if (unreads.isEmpty()) {
                    return;
                }

                for (Notification notification : unreads) {
                    // Each package gets its own count query. For example, three packages with 2, 5
                    // and 1 unread rows give a total of 8, which is the number shown in the title.
                    notification.unreadCount = ((NotificationDaoImpl) dao).countUnread(notification.pkg);
                }

                Context context = Utils.getAppContext();
                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                if (manager == null) {
                    return;
                }

                int total = 0;
                for (Notification notification : unreads) {
                    total += notification.unreadCount;
                }

                if (total == 0) {
                    // With a zero total, any existing summary with id 999 is removed instead of
                    // posting one that reports no messages.
                    manager.cancel(999);
                    return;
                }

                RemoteViews views = new RemoteViews(context.getPackageName(), R.layout._history_notify_normal);
                String title = String.format(context.getString(R.string._history_app_received_message), "" + total);
                views.setTextViewText(R.id.title, title);
                views.setTextViewText(R.id.time, TimeFormatter.formatNowTime());

                Class<? extends Activity> targetActivity = ControllerHolder.instance.activityClass;
                Intent intent = new Intent(context, targetActivity == null ? HistoryActivity.class : targetActivity);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("key_from_message", true);
                // Request code 0 together with FLAG_UPDATE_CURRENT reuses the same PendingIntent
                // each time, replacing its extras.
                PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT);

                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "notify_message_id");
                builder.setContent(views);
                builder.setSmallIcon(R.drawable._history_ic_push_message_small);
                builder.setAutoCancel(true);
                builder.setShowWhen(true);
                builder.setOngoing(true);
                builder.setContentIntent(contentIntent);
                builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
                // The summary is built before the icon views are added. Each NotificationTarget
                // below gets this summary and id 999 so it can post the notification again once
                // its icon bitmap has loaded.
                android.app.Notification summary = builder.build();

                views.removeAllViews(R.id.icons);

                // The screen size is measured once and cached in ScreenInfo.screenSize. The icon
                // side is a twentieth of the width, so a 1080 px wide screen gives 54 px icons.
                Point screenSize = ScreenInfo.screenSize;
                if (screenSize == null) {
                    Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                            .getDefaultDisplay();
                    screenSize = new Point();
                    display.getSize(screenSize);
                    ScreenInfo.screenSize = screenSize;
                }

                int iconSize = screenSize.x / 20;
                RequestOptions requestOptions = new RequestOptions().override(iconSize, iconSize)
                        .format(DecodeFormat.PREFER_RGB_565);

                // At most 10 app icons are shown in the summary
                for (int i = 0; i < unreads.size(); i++) {
                    // Packages after the tenth still count toward the total but get no icon.
                    if (i < 10) {
                        RemoteViews iconViews = new RemoteViews(context.getPackageName(),
                                R.layout._history_notify_normal_icon);
                        RequestBuilder<Bitmap> request = Glide.with(context).asBitmap()
                                .load(new IconModel(null, unreads.get(i).pkg)).apply(requestOptions);
                        NotificationTarget target = new NotificationTarget(context, R.id.itemIcon, iconViews,
                                summary, 999);
                        request.into(target);
                        views.addView(R.id.icons, iconViews);
                    }
                }

                // If notify throws, the summary is posted once more without icon views and an
                // event carrying the number of packages is logged. An exception from that second
                // notify is not caught.
                try {
                    manager.notify(999, summary);
                } catch (Exception e) {
                    views.removeAllViews(R.id.icons);
                    manager.notify(999, summary);
                    EventTracker.getInstance().logEvent("crash_notify_" + unreads.size());
                }
            }
        };
        WorkerThreads.workerHandler.post(r);
    }

}
