/*
 * Routes taps on the feature tiles of a HomeFragment. Each kind logs its own event name and then
 * opens one screen from the fragment's host activity. Kind 0 opens the document browser with two
 * empty strings. Kinds 1 to 4 start the CPU, junk, boost and battery result screens for a result,
 * each with its own request code. The event is logged even when the fragment has no activity,
 * though nothing is then opened. Other kinds throw NullPointerException.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.experiment.EventTracker;

import com.lorvatec.booster.free.ui.home.HomeFragment;
import com.lorvatec.booster.free.ui.result.BatteryResultActivity;
import com.lorvatec.booster.free.ui.result.BoostResultActivity;
import com.lorvatec.booster.free.ui.result.CpuResultActivity;
import com.lorvatec.booster.free.ui.result.JunkResultActivity;
import com.lorvatec.libs.explorer.DocumentsActivity;

public final class HomeItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public HomeItemClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View it) {
        switch(this.kind) {
            case 0:
                EventTracker.getInstance().logEvent("home_item_file_click");
                // getActivity returns null while the fragment is not attached; the check keeps a
                // late tap from failing.
                FragmentActivity activity = ((HomeFragment)this.target).getActivity();
                if(activity != null) {
                    DocumentsActivity.start(activity, "", "");
                }
                break;
            case 1:
                EventTracker.getInstance().logEvent("home_item_cpu_click");
                activity = ((HomeFragment)this.target).getActivity();
                if(activity != null) {
                    // Request codes differ per screen (1003 CPU, 1004 junk, 1002 boost, 1005
                    // battery), so the result handler can tell them apart. The call is made on the
                    // activity, so the result comes back to the activity, not to the fragment.
                    activity.startActivityForResult(new Intent(((HomeFragment)this.target).getContext(), CpuResultActivity.class), 1003);
                }
                break;
            case 2:
                EventTracker.getInstance().logEvent("home_item_junk_click");
                activity = ((HomeFragment)this.target).getActivity();
                if(activity != null) {
                    activity.startActivityForResult(new Intent(((HomeFragment)this.target).getContext(), JunkResultActivity.class), 1004);
                }
                break;
            case 3:
                EventTracker.getInstance().logEvent("home_item_boost_click");
                activity = ((HomeFragment)this.target).getActivity();
                if(activity != null) {
                    activity.startActivityForResult(new Intent(((HomeFragment)this.target).getContext(), BoostResultActivity.class), 1002);
                }
                break;
            case 4:
                EventTracker.getInstance().logEvent("home_item_battery_click");
                activity = ((HomeFragment)this.target).getActivity();
                if(activity != null) {
                    activity.startActivityForResult(new Intent(((HomeFragment)this.target).getContext(), BatteryResultActivity.class), 1005);
                }
                break;
            default:
                throw null;
        }

    }
}
