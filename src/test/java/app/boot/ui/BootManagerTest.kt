/*
 * Robolectric test of the auto-start manager screen: apps asking for RECEIVE_BOOT_COMPLETED are
 * listed, a switch opens the ROM's auto-start page and then a guide for that app, and the choice
 * survives reopening the screen.
 */
package app.boot.ui

import android.Manifest
import android.content.ComponentName
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import app.manager.installApp
import app.manager.waitFor
import com.booster.free.R
import com.lorvatec.libs.notify.ui.permission.GuideDialogActivity
import com.lorvatec.booster.free.ui.boot.BootManagerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class BootManagerTest {
    private val miuiPage = ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity")

    private fun open(): BootManagerActivity {
        val activity = Robolectric.buildActivity(BootManagerActivity::class.java).setup().get()
        // setup() returns before the list is loaded; waiting until items exist and the loading
        // dialog is gone, or was never made, avoids reading an empty or half-built list.
        waitFor { activity.itemModels.isNotEmpty() && activity.loadingDialog?.isShowing != true }
        return activity
    }

    private fun switchAt(activity: BootManagerActivity, position: Int): SwitchCompat =
        activity.findViewById<RecyclerView>(R.id.rv_list).let {
            // Without a measure and layout pass the RecyclerView binds no holders, so
            // findViewHolderForAdapterPosition would give null and !! would throw.
            it.measure(0, 0); it.layout(0, 0, 1000, 2000)
            it.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(R.id.sw_auto_run)
        }

    @Test
    fun listsBootAppsAndKeepsTheSwitch() {
        installApp("com.beta", "Beta", Manifest.permission.RECEIVE_BOOT_COMPLETED)
        installApp("com.alpha", "Alpha", Manifest.permission.RECEIVE_BOOT_COMPLETED)
        installApp("com.quiet", "Quiet", Manifest.permission.INTERNET)
        val first = open()
        // com.quiet only asks for INTERNET, so it is left out; the other two come back by name,
        // not in install order.
        assertEquals(listOf("Alpha", "Beta"), first.itemModels.map { it.getAppName() })
        // A ROM with an auto-start page: the switch opens it, then the guide for that app.
        shadowOf(first.packageManager).addActivityIfNotPresent(miuiPage)
        switchAt(first, 0).performClick()
        // Runs main-looper work posted up to one second ahead, so a delayed start is recorded
        // before the starts are drained.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // Drains every recorded start; reversing the list makes it read page first, then guide, as
        // asserted.
        val started = generateSequence { shadowOf(first).nextStartedActivity }.toList().reversed()
        assertEquals(listOf(miuiPage, ComponentName(first, GuideDialogActivity::class.java)), started.map { it.component })
        assertEquals("com.alpha", started[1].getStringExtra("key_pkg"))
        first.finish()

        // Reopened: Alpha keeps its switch off and sorts after the enabled Beta.
        val second = open()
        assertEquals(listOf("Beta", "Alpha"), second.itemModels.map { it.getAppName() })
        assertFalse(switchAt(second, 1).isChecked)
    }
}
