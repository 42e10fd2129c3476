/*
 * Formats timestamps relative to the current time. Under a minute gives the "now" string, the same
 * day gives minutes or hours ago, and the previous day gives "yesterday" with HH:mm. Earlier dates
 * in the same year use MM-dd HH:mm and anything else uses the full date. formatNowTime gives the
 * current time in 12-hour form. All formatters are shared static SimpleDateFormat instances.
 */
package app.notify.util;

import app.experiment.FunctionUsage.Utils;
import app.notify.core.StringResources;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class TimeFormatter {

    public final static SimpleDateFormat fullDateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);

    public final static SimpleDateFormat shortDateTimeFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.US);

    public final static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.US);

    /**
     * The K pattern gives hours 0 to 11, so 12:30 PM formats as "PM 0:30".
     */
    public final static SimpleDateFormat amPmTimeFormat = new SimpleDateFormat("a K:mm", Locale.US);

    public static final long minuteMillis = TimeUnit.MINUTES.toMillis(1);

    public static final long hourMillis = TimeUnit.HOURS.toMillis(1);

    static {
        TimeUnit.DAYS.toMillis(1);
        TimeUnit.DAYS.toMillis(365);
    }

    public static String formatTime(long time) {
        Calendar currentCalendar = Calendar.getInstance();
        Calendar targetCalendar = Calendar.getInstance();
        Date date = new Date();
        date.setTime(time);
        targetCalendar.setTime(date);
        long diffMillis = System.currentTimeMillis() - time;
        // A future timestamp gives a negative difference and also lands here as "now".
        if (diffMillis < minuteMillis) {
            return Utils.getAppContext().getString(StringResources._history_now);
        }
        // Today and yesterday are detected by day of year within the same calendar year, so a Dec
        // 31 time viewed on Jan 1 fails this check and gets the full date.
        if (currentCalendar.get(Calendar.YEAR) == targetCalendar.get(Calendar.YEAR)) {
            if (currentCalendar.get(Calendar.DAY_OF_YEAR) == targetCalendar.get(Calendar.DAY_OF_YEAR)) {
                //today
                if (diffMillis < hourMillis) {
                    // Integer division truncates, so 125000 ms shows as 2 minutes, and in the next
                    // branch 5400000 ms shows as 1 hour.
                    return Utils.getAppContext().getString(StringResources._history_minute, String.valueOf(diffMillis / minuteMillis));
                } else {
                    return Utils.getAppContext().getString(StringResources._history_hour, String.valueOf(diffMillis / hourMillis));
                }
            } else if (currentCalendar.get(Calendar.DAY_OF_YEAR) - targetCalendar.get(Calendar.DAY_OF_YEAR) == 1) {
                //yesterday
                return Utils.getAppContext().getString(
                        StringResources._history_yesterday, timeFormat.format(date));
            }
            //this year
            return shortDateTimeFormat.format(date);
        }
        //other
        return fullDateTimeFormat.format(date);
    }

    public static String formatNowTime() {
        Date date = new Date();
        date.setTime(System.currentTimeMillis());
        return amPmTimeFormat.format(date);
    }
}
