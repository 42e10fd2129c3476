/*
 * Handles two buttons of AppUninstallActivity. Kind 0 closes it. Kind 1 logs a click event, passes
 * StartActivity an Intent with category JUNK and the uninstalled package name, then closes the
 * activity. Other kinds throw NullPointerException.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import app.experiment.EventTracker;

import app.notify2.NotificationHelper;

import com.lorvatec.booster.free.StartActivity;
import com.lorvatec.booster.free.ui.uninstall.AppUninstallActivity;

public final class UninstallClickListener implements View.OnClickListener {
  public final int kind;
  public final Object target;

  public UninstallClickListener(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onClick(View it) {
    switch(this.kind) {
      case 0:
        ((AppUninstallActivity)this.target).finish();
        break;
      case 1:
        EventTracker.getInstance().logEvent("reminder_uninstall_click");
        AppUninstallActivity activity = (AppUninstallActivity)this.target;
        Intent intent = new Intent(activity, StartActivity.class);
        intent.addFlags(0);
        intent.putExtra("category", "JUNK");
        String uninstallPkgName = activity.uninstallPkgName;
        if(uninstallPkgName == null) {
          // Property was never initialized
          kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("uninstallPkgName");
          throw null;
        }

        intent.putExtra("target_data", uninstallPkgName);
        NotificationHelper.handleNotificationIntent(activity, intent);
        activity.finish();
        break;
      default:
        throw null;
    }

  }
}
