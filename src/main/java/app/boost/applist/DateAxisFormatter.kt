/*
 * Formats chart axis values as dates with the SimpleDateFormat it is given, reading each value as
 * epoch milliseconds.
 */
package app.boost.applist

import android.graphics.Color
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter
import java.text.SimpleDateFormat
import java.util.Date

class DateAxisFormatter( private val dateFormat:SimpleDateFormat):ValueFormatter(){
    override fun getAxisLabel(value: Float, axis: AxisBase?): String? {
        val date = Date().also {
            // Truncated from Float, so the low milliseconds are lost: near 1.7e12 a Float steps by
            // 131072.
            it.time = value.toLong()
        }
        var format = dateFormat.format(date)
        // Only instants later than the current clock take the gray-span branch; the method still
        // returns a plain String.
        if (System.currentTimeMillis() < value) {
            val spannableString = SpannableString(format)
            spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#999999")), 0, format.length, 0)
            format = spannableString.toString()
        }
        return format
    }
}
