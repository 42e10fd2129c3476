/*
 * Labels the size axis by reading each value as a byte count and formatting it compactly with
 * SizeFormatter.
 */
package app.boost.applist

import app.junk.SizeFormatter
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter

class SizeAxisFormatter :ValueFormatter(){
    override fun getAxisLabel(value: Float, axis: AxisBase?): String? {
        return  SizeFormatter.formatCompact(value.toLong(), SizeFormatter.SizeUnit.B)
    }
}
