/*
 * Receives the system's notification callbacks. While the function is switched on, each clearable,
 * non-ongoing notification that has both a title and text becomes a stored record, saved on the
 * worker thread when its package is selected. For packages whose notify flag is on, the system
 * notification is then cancelled unless its title or text contains a whitelisted keyword.
 * onListenerConnected registers the service with NotifyController and uses the static
 * rebindPending flag, which it shares with ListenerRebinder, to decide when to unbind and rebind.
 */
package app.notify.core;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import app.experiment.FunctionUsage.Utils;
import app.notify.util.WorkerThreads;
import com.lorvatec.libs.notify.ui.setting.analysis.AnalysisActivity;

import java.io.ByteArrayOutputStream;
import java.util.Objects;

public class NotifyListenerService extends NotificationListenerService {

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * rebindPending is set by a connection that skipped the rebind and cleared by the next
     * connection or by a disconnect. ListenerRebinder does nothing while it is set.
     */
    public static boolean rebindPending;

    @Override
    public void onListenerConnected() {
        super.onListenerConnected();
        // The service is registered before the function check, so getListenerClass can fall back
        // to this service's class even while the function is off.
        NotifyController.ControllerHolder.instance.service = this;

        final boolean functionOpen = NotifyController.ControllerHolder.instance.isFunctionOpen();
        if (!functionOpen) {
            return;
        }

        // A connection that finds the flag clear only sets it and returns. A connection that finds
        // it set clears it and performs the rebind below.
        if (rebindPending) {
            rebindPending = false;
        } else {
            rebindPending = true;
            return;
        }

        try {
            ComponentName name = new ComponentName(this, NotifyController.ControllerHolder.instance.getListenerClass());

            // From API 24 the service asks the system itself to unbind and rebind it; older
            // versions switch the component off and on instead. A SecurityException from either
            // path is ignored.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                requestUnbind();
                requestRebind(name);
                return;
            }

            final PackageManager pm = getPackageManager();
            pm.setComponentEnabledSetting(name,
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);

            pm.setComponentEnabledSetting(name,
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        } catch (SecurityException ignored) {
        }
    }

    @Override
    public void onListenerDisconnected() {
        super.onListenerDisconnected();
        rebindPending = false;
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        super.onNotificationPosted(sbn);
        if (!NotifyController.ControllerHolder.instance.isFunctionOpen()) {
            return;
        }

        String pkg = "";
        if (sbn != null) {
            pkg = sbn.getPackageName();
        }

        // Null, non-clearable and ongoing notifications, and those without a package name, are
        // dropped before anything is recorded.
        if (sbn == null || !sbn.isClearable() || TextUtils.isEmpty(sbn.getPackageName()) || sbn.isOngoing()) {
            return;
        }

        // Our own notifications are only handled for ids 1000..2000
        if (TextUtils.equals(sbn.getPackageName(), getPackageName())
                && !(sbn.getId() >= 1000 && sbn.getId() <= 2000)) {
            return;
        }

        com.lorvatec.libs.notify.bean.Notification notification = null;
        if (sbn.getNotification() != null) {
            Bitmap largeIcon = null;
            try {
                // The large icon may be a Bitmap or, from API 23, an Icon. Any exception while
                // loading it, including a drawable that is not a BitmapDrawable, leaves largeIcon
                // null.
                Object bitmap = sbn.getNotification().extras.get(android.app.Notification.EXTRA_LARGE_ICON);
                if (bitmap instanceof Bitmap) {
                    largeIcon = (Bitmap) bitmap;
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && bitmap instanceof Icon) {
                    Icon icon = (Icon) bitmap;
                    BitmapDrawable drawable = (BitmapDrawable) icon.loadDrawable(getBaseContext());
                    largeIcon = drawable.getBitmap();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            byte[] bitmapData = null;
            if (largeIcon != null) {
                try {
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // Images are stored as lossless PNG bytes. Running out of memory while
                    // compressing only drops the image; the record is still created.
                    largeIcon.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    bitmapData = stream.toByteArray();
                } catch (OutOfMemoryError error) {
                }
            }

            Bitmap bigPicture = null;
            try {
                // An extra that is not a Bitmap makes this cast throw. The catch below then leaves
                // the record without a big picture.
                bigPicture = (Bitmap) sbn.getNotification().extras.get(android.app.Notification.EXTRA_PICTURE);
            } catch (Exception e) {
                e.printStackTrace();
            }

            byte[] rawBigBitmap = null;
            if (bigPicture != null) {
                try {
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    bigPicture.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    rawBigBitmap = stream.toByteArray();
                } catch (OutOfMemoryError error) {
                }
            }

            // Styled titles and texts (a Spanned, not a String) are read as their plain text.
            String title = Objects.toString(sbn.getNotification().extras.getCharSequence(android.app.Notification.EXTRA_TITLE), null);
            String text = Objects.toString(sbn.getNotification().extras.getCharSequence(Notification.EXTRA_TEXT), null);

             // A notification missing its title or its text produces no record, so it is neither
             // saved nor cancelled.
             if (!TextUtils.isEmpty(title) && (!TextUtils.isEmpty(text))) {
                notification = new com.lorvatec.libs.notify.bean.Notification(
                        null, sbn.getId(), sbn.getKey(), title, text, sbn.getPackageName(), Utils.getAppLabel(this, pkg)
                        , sbn.getPostTime(), bitmapData, rawBigBitmap, false
                );
            }
        }

        if (notification == null) {
            return;
        }

        PendingIntent pendingIntent = null;
        if (sbn.getNotification() != null) {
            pendingIntent = sbn.getNotification().contentIntent;
        }

        NotifyController controller = NotifyController.ControllerHolder.instance;
        // Saving and cancelling are decided separately. A package can be saved without being
        // cancelled, and an unselected package can be cancelled without being saved.
        if (controller.isPkgSelected(notification.pkg)) {
            SaveWithIntentTask saveWithIntent = new SaveWithIntentTask(controller,
                    notification, pendingIntent, null);
            WorkerThreads.workerHandler.post(saveWithIntent);
        }

        // sRunning is set for every notification that produced a record, whether or not that
        // record was saved.
        AnalysisActivity.sRunning = true;

        if (!controller.isNotifyEnabled(notification.pkg)) {
            return;
        }

        String title = notification.title;
        String text = notification.text;

        boolean keep = false;
        for (String keyword : controller.keywordWhiteList) {
            // Empty keywords are skipped because contains("") would match any non-empty text.
            if (TextUtils.isEmpty(keyword)) {
                continue;
            }

            if ((!TextUtils.isEmpty(title) && title.contains(keyword))
                    || (!TextUtils.isEmpty(text) && text.contains(keyword))) {
                keep = true;
                break;
            }
        }

        if (!keep) {
            // With no keyword found in the title or text, the system notification is removed by
            // its key. For example, the keyword "code" keeps a notification titled "Your code is
            // ready".
            cancelNotification(sbn.getKey());
        }

    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        super.onNotificationRemoved(sbn);
    }
}
