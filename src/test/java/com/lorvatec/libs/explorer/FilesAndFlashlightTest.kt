/*
 * Drives the file manager and the flashlight screens under Robolectric. Files are written into the
 * emulated external storage, and the file manager is reached as a user reaches it, from the home
 * screen's file tile. Its contents are read back by laying out the RecyclerView and collecting
 * each row's name. The other tests measure the grid view with a fixed adapter, send a root entry
 * through a Parcel, and toggle the torch through a camera service shadow that reports the torch
 * state to each new callback.
 */
package com.lorvatec.libs.explorer

import android.app.Activity
import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Environment
import android.os.Handler
import android.os.Parcel
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.booster.free.R
import com.lorvatec.booster.free.MainActivity
import com.lorvatec.libs.explorer.adapter.AutoFixedHeightGridView
import com.lorvatec.libs.explorer.adapter.CommonInfo
import com.lorvatec.libs.explorer.model.RootInfo
import com.lorvatec.libs.explorer.setting.ExplorerSettings
import com.lorvatec.libs.flashlight.FlashLightActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowCameraManager
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowCameraCharacteristics
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FilesAndFlashlightTest {
    /**
     * Both measure specs are 0 (UNSPECIFIED) and the layout is 1000x4000 px, so the RecyclerView
     * binds rows for these small folders. Only attached children are read, so the list holds just
     * the rows that fit in that height.
     */
    private fun names(activity: Activity): List<String> {
        val list = activity.findViewById<RecyclerView>(R.id.rv_documents)
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_name).text.toString() }
    }

    /** The file manager, opened from the home's file tile. */
    private fun openFiles(): Activity {
        ShadowChoreographer.setPaused(true); ShadowChoreographer.setFrameDelay(Duration.ofMillis(16)) // the home's endless wave
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        home.findViewById<View>(R.id.cv_file_manager).performClick()
        // The click can start other activities first, so started intents are popped until the
        // DocumentsActivity one. generateSequence stops at the first null, so if no such intent
        // exists, first throws NoSuchElementException.
        val intent = generateSequence { shadowOf(home).nextStartedActivity }.first { it.component?.className == DocumentsActivity::class.java.name }
        // The screen is built from the intent the home sent, so it gets the same extras.
        return Robolectric.buildActivity(DocumentsActivity::class.java, intent).setup().get()
    }

    @Test
    fun listsFoldersFirstEntersAFolderAndGoesUpOnBack() {
        val root = Environment.getExternalStorageDirectory()
        File(root, "Music").mkdirs()
        File(root, "Music/song.mp3").writeBytes(ByteArray(2048))
        File(root, "a.txt").writeText("hello")
        val activity = openFiles()
        assertEquals(listOf("Music", "a.txt"), names(activity))
        // Row 0 is "Music", so this click enters that folder.
        activity.findViewById<RecyclerView>(R.id.rv_documents).getChildAt(0).performClick()
        assertEquals(listOf("song.mp3"), names(activity))
        // The first back goes up to the storage root and keeps the screen open. The second,
        // already at the root, finishes it.
        activity.onBackPressed()
        assertEquals(listOf("Music", "a.txt"), names(activity))
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun hiddenFilesOnlyWithTheSetting() {
        val root = Environment.getExternalStorageDirectory()
        File(root, ".secret").writeText("x")
        File(root, "shown.txt").writeText("x")
        // The setting is checked in a newly opened screen. The dot-named file shows only after it
        // is set.
        assertEquals(listOf("shown.txt"), names(openFiles()))
        ExplorerSettings.setShowHidden(RuntimeEnvironment.getApplication(), true)
        assertEquals(listOf(".secret", "shown.txt"), names(openFiles()))
    }

    @Test
    fun gridRowsShrinkWithTheirItemsAndStackUnderAnExactHeight() {
        var itemHeight = 100
        val adapter = object : BaseAdapter() {
            override fun getCount() = 4
            override fun getItem(position: Int) = position
            override fun getItemId(position: Int) = position.toLong()
            override fun getView(position: Int, convertView: View?, parent: ViewGroup) =
                View(parent.context).apply { layoutParams = ViewGroup.LayoutParams(-1, itemHeight) }
        }
        val grid = AutoFixedHeightGridView(RuntimeEnvironment.getApplication()).apply { columnCount = 2; setAdapter(adapter) }
        val width = MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY)
        // A height spec of 0 is UNSPECIFIED, so the grid picks its own height from its rows.
        grid.measure(width, 0)
        itemHeight = 30; adapter.notifyDataSetChanged(); grid.measure(width, 0)
        assertEquals(60, grid.measuredHeight)
        grid.measure(width, MeasureSpec.makeMeasureSpec(500, MeasureSpec.EXACTLY)); grid.layout(0, 0, 200, 500)
        // Under an exact 500 px height, item 2 starts the second row and must not overlap item 0
        // in the first.
        assertTrue(grid.getChildAt(2).top >= grid.getChildAt(0).bottom)
    }

    @Test
    fun aRootEntryComesBackThroughAParcel() {
        val parcel = Parcel.obtain()
        CommonInfo.createFromRoot(RootInfo().apply { title = "Internal" }, 1).writeToParcel(parcel, 0)
        // The parcel must be rewound to position 0 before reading, or createFromParcel starts
        // after the written data.
        parcel.setDataPosition(0)
        val back = CommonInfo.CREATOR.createFromParcel(parcel)
        // The kind passed to createFromRoot (1) must survive the round trip together with the
        // root's title.
        assertEquals(1, back.kind)
        assertEquals("Internal", back.root.title)
    }

    @Test
    @Config(shadows = [ShadowTorchReportingCameraManager::class])
    fun torchTurnsOnAndAScreenOpenedAgainFollowsItAndTurnsItOff() {
        val app = RuntimeEnvironment.getApplication()
        val manager = app.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        // FLASH_INFO_AVAILABLE set to true makes camera "0" count as one with a flash.
        shadowOf(characteristics).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
        shadowOf(manager).addCamera("0", characteristics)
        val first = Robolectric.buildActivity(FlashLightActivity::class.java).setup()
        first.get().findViewById<TextView>(R.id.btn_flash).performClick()
        assertTrue(shadowOf(manager).getTorchMode("0"))
        first.pause().stop().destroy() // left with the torch on

        // The new screen can learn that the torch is on only through its torch callback. The
        // shadow reports the state at registration, so the button must offer flash_off and the
        // click must turn the torch off.
        val again = Robolectric.buildActivity(FlashLightActivity::class.java).setup().get()
        val button = again.findViewById<TextView>(R.id.btn_flash)
        assertEquals(again.getString(R.string.flash_off), button.text.toString())
        button.performClick()
        assertFalse(shadowOf(manager).getTorchMode("0"))
    }
}

/** Robolectric's camera service, reporting each torch's state to a new torch callback at once, as the platform does. */
@Implements(CameraManager::class)
class ShadowTorchReportingCameraManager : ShadowCameraManager() {
    @Implementation
    override fun registerTorchCallback(callback: CameraManager.TorchCallback, handler: Handler?) {
        // The callback is still registered first, so later torch changes also reach it.
        super.registerTorchCallback(callback, handler)
        // Each listed camera is reported synchronously on the registering thread, not through the
        // handler. runCatching turns any failure reading a camera's torch into off, so every
        // camera still gets a report.
        cameraIdList.forEach { callback.onTorchModeChanged(it, runCatching { getTorchMode(it) }.getOrDefault(false)) }
    }
}
