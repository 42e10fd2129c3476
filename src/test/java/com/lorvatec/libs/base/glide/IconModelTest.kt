/*
 * Loads an installed app's icon through Glide with IconModel under Robolectric. A package is
 * installed in the shadow package manager with a solid red 24x24 icon, and Glide loads
 * IconModel(null, pkg) into an ImageView at that size. The test then waits on the main looper and
 * reads the centre pixel, (12, 12), of the drawable it got.
 */
package com.lorvatec.libs.base.glide

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.widget.ImageView
import com.bumptech.glide.Glide
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class IconModelTest {
    @Test
    fun anInstalledAppsIconLoadsThroughIconModel() {
        val app = RuntimeEnvironment.getApplication()
        val pkg = "com.example.notes"
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = pkg
            applicationInfo = ApplicationInfo().apply { packageName = pkg }
        })
        val icon = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        shadowOf(app.packageManager).setApplicationIcon(pkg, BitmapDrawable(app.resources, icon))

        val view = ImageView(app)
        Glide.with(app).load(IconModel(null, pkg)).override(24, 24).into(view)
        // Glide hands its result back by posting to the main thread, so the loop idles the main
        // looper every 10 ms until the view has a drawable or 10 seconds pass. After a timeout the
        // cast below fails on the null drawable.
        val end = System.currentTimeMillis() + 10_000
        while (view.drawable == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(Color.RED, (view.drawable as BitmapDrawable).bitmap.getPixel(12, 12))
    }
}
