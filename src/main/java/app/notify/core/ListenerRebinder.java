/*
 * Makes the system rebind the notification listener by disabling and then re-enabling its
 * component. It does this only when this app is among the enabled listener packages and
 * NotifyListenerService has not already flagged a pending rebind.
 */
package app.notify.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.NotificationManagerCompat;

public class ListenerRebinder implements Runnable {
    public final Context context;

    public ListenerRebinder(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        if (!NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName())) {
            return;
        }

        if (NotifyListenerService.rebindPending) {
            return;
        }

        PackageManager pm = context.getPackageManager();
        // DONT_KILL_APP keeps the process alive while the component is switched. The
        // disable-then-enable pair makes the system drop the listener binding and set it up again.
        pm.setComponentEnabledSetting(new ComponentName(context, NotifyController.ControllerHolder.instance.getListenerClass()),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);

        pm.setComponentEnabledSetting(new ComponentName(context, NotifyController.ControllerHolder.instance.getListenerClass()),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);

    }
}
