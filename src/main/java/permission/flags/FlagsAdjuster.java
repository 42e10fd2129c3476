/*
 * Adds bit 4 to the request flags on pre-M devices when DeviceInfo.needsExtraFlag is set; all
 * other bits pass through.
 */
package permission.flags;

import android.content.Context;
import android.os.Build;

import com.app.common.permission.DeviceInfo;
import permission.api.FlagsProcessor;

public class FlagsAdjuster implements FlagsProcessor {

    @Override
    public int adjustFlags(Context context, String[] permissions, int actions) {
        // Example: actions 1 becomes 5, while 5 stays 5.
        if ((actions & 4) == 0 && Build.VERSION.SDK_INT < Build.VERSION_CODES.M && DeviceInfo.needsExtraFlag) {
            actions |= 4;
        }
        return actions;
    }
}
