/*
 * Turns a byte count into two-decimal text plus a unit label, picking the largest unit of which
 * the size holds at least one whole step. Labels come from string resources, with plain "B", "KB",
 * "MB" or "GB" when no context is available.
 */
package app.tools

import app.lifecycle.AppContext
import com.booster.free.R
import java.text.DecimalFormat

object SizeFormatter {
    /**
     * Uses two decimals with the default locale's separator, so 1.5 formats as "1.50".
     */
    val DECIMAL_FORMAT = DecimalFormat("0.00")
    fun formatSize(size: Long): FormattedSize {
        var sizeText: String
        var sizeUnit: String
        val context = AppContext.getInstance().mContext
        // Zero and negative sizes both give "0" in bytes.
        if (size <= 0) {
            sizeText = DecimalFormat("0").format(0)
            sizeUnit = context?.getString(R.string.sizeUnit_B) ?: "B"
        } else if (size / (1024 * 1024 * 1024) > 0) {
            sizeText = DECIMAL_FORMAT.format(size.toDouble() / (1024 * 1024 * 1024))
            sizeUnit = context?.getString(R.string.sizeUnit_Gb) ?: "GB"
        } else if (size / (1024 * 1024) > 0) {
            sizeText = DECIMAL_FORMAT.format(size.toDouble() / (1024 * 1024))
            sizeUnit = context?.getString(R.string.sizeUnit_Mb) ?: "MB"
        } else if (size / 1024 > 0) {
            sizeText = DECIMAL_FORMAT.format(size.toDouble() / 1024)
            sizeUnit = context?.getString(R.string.sizeUnit_kb) ?: "KB"
        } else {
            sizeText = DECIMAL_FORMAT.format(size.toDouble())
            sizeUnit = context?.getString(R.string.sizeUnit_B) ?: "B"
        }
        return FormattedSize(sizeText, sizeUnit)
    }

    /**
     * Keeps the number and the unit as separate strings.
     */
    class FormattedSize(val size: String, val unit: String)
}
