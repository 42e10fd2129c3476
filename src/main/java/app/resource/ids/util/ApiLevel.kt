package app.resource.ids.util

import android.os.Build

/** Platform level checks. */
object ApiLevel {
    @JvmStatic
    fun canSetBackground(): Boolean = Build.VERSION.SDK_INT >= 16

    @JvmStatic
    fun atLeastKitKat(): Boolean = Build.VERSION.SDK_INT >= 19

    @JvmStatic
    fun canAcquireUnstableClient(): Boolean = Build.VERSION.SDK_INT >= 16
}
