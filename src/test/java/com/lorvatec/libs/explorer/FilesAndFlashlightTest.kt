package com.lorvatec.libs.explorer

import android.app.Activity
import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Environment
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.booster.free.R
import com.lorvatec.libs.explorer.setting.SettingsActivity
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
import org.robolectric.shadows.ShadowCameraCharacteristics
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FilesAndFlashlightTest {
    private fun names(activity: Activity): List<String> {
        val list = activity.findViewById<RecyclerView>(R.id.rv_documents)
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_name).text.toString() }
    }

    private fun openFiles(): Activity {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        DocumentsActivity.start(from, "", "")
        val intent = shadowOf(from).nextStartedActivity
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
        activity.findViewById<RecyclerView>(R.id.rv_documents).getChildAt(0).performClick()
        assertEquals(listOf("song.mp3"), names(activity))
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
        assertEquals(listOf("shown.txt"), names(openFiles()))
        SettingsActivity.setShowHidden(RuntimeEnvironment.getApplication(), true)
        assertEquals(listOf(".secret", "shown.txt"), names(openFiles()))
    }

    @Test
    fun torchTurnsOnAndOff() {
        val app = RuntimeEnvironment.getApplication()
        val manager = app.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(characteristics).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
        shadowOf(manager).addCamera("0", characteristics)
        val activity = Robolectric.buildActivity(FlashLightActivity::class.java).setup().get()
        val button = activity.findViewById<TextView>(R.id.btn_flash)
        button.performClick()
        assertTrue(shadowOf(manager).getTorchMode("0"))
        button.performClick()
        assertFalse(shadowOf(manager).getTorchMode("0"))
    }
}
