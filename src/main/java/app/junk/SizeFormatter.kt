package app.junk

import java.text.DecimalFormat

object SizeFormatter {

    @Retention(AnnotationRetention.RUNTIME)
    annotation class SizeUnit {
        companion object {
            /**
             * The unit of a byte.
             */
            const val B = 1
            /**
             * The unit of a kilobyte.
             * 1 kilobyte = 1024 bytes.
             */
            const val KB = 1024
            /**
             * The unit of a megabyte.
             * 1 megabyte = 1024 kilobytes.
             */
            const val MB = 1048576
            /**
             * The unit of a gigabyte.
             * 1 gigabyte = 1024 megabytes.
             */
            const val GB = 1073741824
        }
    }

    /**
     * Ratio for converting a count in `from` into `to`; an unknown code counts as 1. Example:
     * unitFactor(KB, B) is 1024.0.
     */
    fun unitFactor(from: Int, to: Int): Double {
        var fd = 1.0
        var td = 1.0
        when (from) {
            SizeUnit.B -> fd = 1.0
            SizeUnit.KB -> fd = 1024.0
            SizeUnit.MB -> fd = 1048576.0
            SizeUnit.GB -> fd = 1073741824.0
            else -> {}
        }
        when (to) {
            SizeUnit.B -> td = 1.0
            SizeUnit.KB -> td = 1024.0
            SizeUnit.MB -> td = 1048576.0
            SizeUnit.GB -> td = 1073741824.0
            else -> {}
        }
        return fd / td
    }

    /**
     * Divides by 1024 at each step, keeping one decimal and a one-letter suffix. Example: 1536
     * bytes gives "1.5K".
     */
    fun formatCompact(size: Long, @SizeUnit unit: Int): String {
        if (size <= 0) {
            return "0B"
        }
        val format = DecimalFormat("#0.0")
        var sz = size * unitFactor(unit, SizeUnit.B)
        if (sz < SizeUnit.KB) {
            return format.format(sz) + "B"
        }
        sz /= SizeUnit.KB
        if (sz < SizeUnit.KB) {
            return format.format(sz) + "K"
        }
        sz /= SizeUnit.KB
        if (sz < SizeUnit.KB) {
            return format.format(sz) + "M"
        }
        sz /= SizeUnit.KB
        return format.format(sz) + "G"
    }

    class FormattedSize(val number: String, val unit: String)
    /**
     * * Formats a long value into a human-readable string representing its size.
     * *
     * * Do not format a negative for there is no such a thing as negative memory-usage.
     * *
     * * @param size the size that needs formatting
     * * @param unit the unit of the given `size`
     * * @return A human-readable representation of the given `size`
     */
    fun formatWithUnit(size: Long, @SizeUnit unit: Int): FormattedSize {
        /**
         * Zero and negative sizes both yield "0" "B".
         */
        if (size <= 0) {
            return FormattedSize("0", "B")
        }
        // unitFactor() always returns a non-negative value.
        val sizeInBytes = size * unitFactor(unit, SizeUnit.B)
        // Byte.
        if (sizeInBytes < SizeUnit.KB) {
            // Bytes carry no decimals, so 1023 gives "1023".
            return FormattedSize(DecimalFormat("#0").format(sizeInBytes), "B")
        }
        // Kilobyte.
        if (sizeInBytes < SizeUnit.MB) {
            // Example: 1536 bytes gives "1.50" "KB".
            return FormattedSize(DecimalFormat("#0.00").format(sizeInBytes.toDouble() / SizeUnit.KB), "KB")
        }
        // Megabyte.
        if (sizeInBytes < SizeUnit.GB) {
            return FormattedSize(DecimalFormat("#0.00").format(sizeInBytes.toDouble() / SizeUnit.MB),"MB")
        }
        // Gigabyte, below ten.
        if (sizeInBytes < SizeUnit.GB * 10L) {
            return FormattedSize(DecimalFormat("#0.00").format(sizeInBytes.toDouble() / SizeUnit.GB),"GB")
        }
        // Keeps the result of the division with 2 decimal point precision.
        val dec = DecimalFormat("#0.00")
        /**
         * Ten GB and above keep the same unit. Example: 15 GB gives "15.00" "GB".
         */
        return FormattedSize(dec.format(sizeInBytes.toDouble() / SizeUnit.GB),"GB")
    }
}
