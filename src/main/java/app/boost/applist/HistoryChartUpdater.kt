/*
 * Fills the junk-history screen from a list of History records. Each record's todaySize is added
 * to a total shown in tvLine, and each record becomes one chart point at its time shifted two
 * hours later. When the total is zero, any chart data is removed. Otherwise it builds a styled
 * line data set, sets the left axis maximum from the largest point, then animates and redraws the
 * chart. As a Function1, an instance can be passed wherever a callback taking the history list is
 * expected.
 */
package app.boost.applist

import android.graphics.Color
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import app.junk.SizeFormatter
import com.lorvatec.booster.free.core.junk.history.History
import com.lorvatec.booster.free.ui.result.JunkHistoryActivity
import com.booster.free.R
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.utils.ColorTemplate
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class HistoryChartUpdater(private val activity: JunkHistoryActivity):
    Function1<List<History>, Unit> {
    override fun invoke(histories: List<History>) {

        val values: MutableList<Entry> = ArrayList()
        // Every point is drawn 7,200,000 ms later than the record's own time.
        val offset = TimeUnit.HOURS.toMillis(2)
        var todayCleanSum: Long = 0

        for (history in histories) {
            todayCleanSum += history.todaySize
            // x is the shifted time in milliseconds and y is todaySize in bytes. Converting the
            // Long time to Float drops its low bits.
            values.add(Entry((history.time + offset).toFloat(), history.todaySize.toFloat(), ""))
        }

       activity.tvLine.apply {
           val size = SizeFormatter.formatWithUnit(todayCleanSum, SizeFormatter.SizeUnit.B)
           val text = "${size.number} ${size.unit}"
           val msg = activity.getString(R.string.junk_history_history, text)
           // The formatted size is found inside the localized message so that only that substring
           // gets the holo-blue span. indexOf gives the first match.
           val i = msg.indexOf(text, 0)
           val spannableString = SpannableString(msg)
           spannableString.setSpan(ForegroundColorSpan(ColorTemplate.getHoloBlue()), i, i + text.length, 0)
           this.text = spannableString
       }

        // A zero total, which includes an empty list, removes any earlier data instead of plotting
        // flat points.
        if (todayCleanSum == 0L) {
            values.clear()
            activity.lineChart.setData(null)
            activity.lineChart.invalidate()
        } else {
            val setRaw = LineDataSet(values, "")


            setRaw.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
            setRaw.setDrawFilled(false)
            setRaw.setDrawCircles(true)
            setRaw.lineWidth = 1.5f
            setRaw.circleRadius = 4.0f
            setRaw.circleHoleRadius = 3.0f
            val color = activity.resources.getColor(R.color.colorPrimary)
            setRaw.setCircleColor(color)
            setRaw.highLightColor = Color.rgb(244, 117, 117)
            setRaw.setColor(color)
            setRaw.fillColor = Color.BLUE
            setRaw.fillAlpha = 100
            setRaw.setDrawHorizontalHighlightIndicator(false)
            // Axis maximum: smallest 1024 * 2^n that is not below the largest value
            var axisMax = 1024L
            // For example, a largest value of 5000 steps 1024 → 2048 → 4096 → 8192.
            while (setRaw.yMax > axisMax) {
                axisMax *= 2
            }
            val axis = activity.lineChart.axisLeft
            axis.axisMaximum = axisMax.toFloat()


            val data = LineData(setRaw)
            // Point values are not drawn as text. Only the line and its circles show.
            data.setDrawValues(false)
            val lineChart =
                activity.lineChart
            lineChart.setData(data)

            // Both axes animate over 2000 ms, and invalidate then requests the redraw.
            activity.lineChart.animateXY(2000, 2000)
            activity.lineChart.invalidate()
        }
    }
}
