/*
 * Lets a result screen jump to another feature. Each kind logs its own event name, starts one
 * screen with the ResultBaseActivity target as context, and then finishes that activity, so Back
 * from the new screen does not return to it. Kind 0 opens the notification history, and kinds 1 to
 * 4 open the battery, CPU, boost and junk result screens.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import app.experiment.EventTracker;

import com.lorvatec.booster.free.ui.result.BatteryResultActivity;
import com.lorvatec.booster.free.ui.result.BoostResultActivity;
import com.lorvatec.booster.free.ui.result.CpuResultActivity;
import com.lorvatec.booster.free.ui.result.JunkResultActivity;
import com.lorvatec.booster.free.ui.result.ResultBaseActivity;
import com.lorvatec.libs.notify.ui.main.HistoryActivity;

public final class ResultNavigationClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ResultNavigationClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View it) {
        switch(this.kind) {
            // Unlike the home tiles, these screens are started without a request code, so no
            // result comes back to this activity.
            case 0:
                EventTracker.getInstance().logEvent("result_other_notify_click");
                ((ResultBaseActivity)this.target).startActivity(new Intent((ResultBaseActivity)this.target, HistoryActivity.class));
                ((ResultBaseActivity)this.target).finish();
                break;
            // Order matters: the intent is built with the activity as its context and started
            // before finish is called.
            case 1:
                EventTracker.getInstance().logEvent("result_other_battery_click");
                ((ResultBaseActivity)this.target).startActivity(new Intent((ResultBaseActivity)this.target, BatteryResultActivity.class));
                ((ResultBaseActivity)this.target).finish();
                break;
            case 2:
                EventTracker.getInstance().logEvent("result_other_cpu_click");
                ((ResultBaseActivity)this.target).startActivity(new Intent((ResultBaseActivity)this.target, CpuResultActivity.class));
                ((ResultBaseActivity)this.target).finish();
                break;
            case 3:
                EventTracker.getInstance().logEvent("result_other_boost_click");
                ((ResultBaseActivity)this.target).startActivity(new Intent((ResultBaseActivity)this.target, BoostResultActivity.class));
                ((ResultBaseActivity)this.target).finish();
                break;
            case 4:
                EventTracker.getInstance().logEvent("result_other_junk_click");
                ((ResultBaseActivity)this.target).startActivity(new Intent((ResultBaseActivity)this.target, JunkResultActivity.class));
                ((ResultBaseActivity)this.target).finish();
                break;
            default:
                // Any kind outside 0 to 4 reaches this line and throws NullPointerException, since
                // throwing null does so.
                throw null;
        }

    }
}
