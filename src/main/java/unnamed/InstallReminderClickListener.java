/*
 * Handles two buttons of AppInstallActivity. Kind 0 closes it. Kind 1 logs a click event, hands
 * StartActivity an Intent with category INSTALL and the activity's permission value, then closes
 * the activity. Other kinds throw NullPointerException.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import app.experiment.EventTracker;

import app.notify2.NotificationHelper;

import com.lorvatec.booster.free.StartActivity;
import com.lorvatec.booster.free.ui.install.AppInstallActivity;

public final class InstallReminderClickListener implements View.OnClickListener {
  public final int kind;
  public final Object target;

  public InstallReminderClickListener(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onClick(View it) {
    switch(this.kind) {
      case 0:
        ((AppInstallActivity)this.target).finish();
        break;
      case 1:
        EventTracker.getInstance().logEvent("reminder_install_click");
        AppInstallActivity activity = (AppInstallActivity)this.target;
        Intent intent = new Intent(activity, StartActivity.class);
        intent.addFlags(0);
        intent.putExtra("category", "INSTALL");
        // permission is read at click time, so StartActivity receives whatever the activity holds
        // when the button is tapped.
        intent.putExtra("permission_data", activity.permission);
        NotificationHelper.handleNotificationIntent(activity, intent);
        activity.finish();
        break;
      default:
        throw null;
    }

  }
}
