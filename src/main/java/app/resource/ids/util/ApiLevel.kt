/*
 * Three static SDK_INT comparisons, each true at or above its level; two share the JELLY_BEAN
 * threshold and one uses KITKAT.
 */
package app.resource.ids.util

import android.os.Build

/** Platform level checks. */
object ApiLevel {
    @JvmStatic
    fun canSetBackground(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN

    @JvmStatic
    fun atLeastKitKat(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT

    @JvmStatic
    fun canAcquireUnstableClient(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
}
