/*
 * Handles two buttons of ChargingImproverActivity. Kind 0 logs a click event, builds an Intent for
 * StartActivity with category BATTERY, hands it to NotificationHelper and closes the activity.
 * Kind 1 only closes it. Other kinds throw NullPointerException.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import app.experiment.EventTracker;

import app.notify2.NotificationHelper;

import com.lorvatec.booster.free.StartActivity;
import com.lorvatec.booster.free.ui.charing.ChargingImproverActivity;

public final class ChargingImproverClickListener implements View.OnClickListener {
  public final int kind;
  public final Object target;

  public ChargingImproverClickListener(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onClick(View it) {
    switch(this.kind) {
      case 0:
        EventTracker.getInstance().logEvent("reminder_charging_click");
        ChargingImproverActivity activity = (ChargingImproverActivity)this.target;
        Intent intent = new Intent(activity, StartActivity.class);
        intent.addFlags(0);
        intent.putExtra("category", "BATTERY");
        // The activity serves as the context for the hand-off and is finished only after it.
        NotificationHelper.handleNotificationIntent(activity, intent);
        activity.finish();
        break;
      case 1:
        ((ChargingImproverActivity)this.target).finish();
        break;
      default:
        throw null;
    }

  }
}
