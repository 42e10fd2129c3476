/*
 * Shared helpers for the manager and boot tests: one installs a package into Robolectric's package
 * manager, the other pumps the main looper until a condition holds.
 */
package app.manager

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Installs an app in Robolectric's package manager, its requested permissions all granted. */
fun installApp(pkg: String, label: String, vararg permissions: String, flags: Int = 0, installed: Long = 0L, uid: Int = 0) {
    val info = PackageInfo().apply {
        packageName = pkg
        firstInstallTime = installed
        applicationInfo = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = label; this.flags = flags; this.uid = uid }
        requestedPermissions = arrayOf(*permissions)
        // One flag per requested permission, every entry GRANTED, so the array matches
        // requestedPermissions in length.
        requestedPermissionsFlags = IntArray(permissions.size) { PackageInfo.REQUESTED_PERMISSION_GRANTED }
    }
    shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(info)
}

/** Runs the main looper and its clock until [done] holds (work on other threads hands back to it). */
fun waitFor(done: () -> Boolean) {
    // The 10 s limit is wall-clock time; each round advances the looper's clock 20 ms and sleeps
    // 20 ms so other threads can progress, and check throws IllegalStateException once time runs
    // out.
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(20)
    }
}
