/*
 * Robolectric tests of three settings screens. The first covers a reminder switch whose written
 * state FeatureSwitch and a new NotificationActivity both read back. The others cover a VIP
 * purchase that ends unpaid with an error toast, and the about text's version and links.
 */
package com.lorvatec.booster.free.ui.settings

import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import app.feature.FeatureSwitch
import com.app.common.vip.VipManager
import com.booster.free.R
import com.lorvatec.booster.free.ui.about.AboutActivity
import com.lorvatec.booster.free.ui.settings.notification.NotificationActivity
import com.lorvatec.libs.notify.ui.setting.vip.VIPActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {

    @Test
    fun reminderSwitch_writtenInNotificationActivity_isReadByFeatureSwitch() {
        val activity = Robolectric.buildActivity(NotificationActivity::class.java).setup().get()
        val cpu = activity.findViewById<SwitchCompat>(R.id.sw_cpu)
        // The CPU reminder starts on; one click turns it off for FeatureSwitch.CPU only, and JUNK
        // stays enabled.
        assertTrue(cpu.isChecked)
        cpu.performClick()
        assertFalse(FeatureSwitch.CPU.isEnabled)
        assertTrue(FeatureSwitch.JUNK.isEnabled)
        // A second screen reads the stored state, so the off position survives a rebuild; clicking
        // there turns CPU back on.
        val again = Robolectric.buildActivity(NotificationActivity::class.java).setup().get()
        assertFalse(again.findViewById<SwitchCompat>(R.id.sw_cpu).isChecked)
        again.findViewById<SwitchCompat>(R.id.sw_cpu).performClick()
        assertTrue(FeatureSwitch.CPU.isEnabled)
    }

    @Test
    fun vipPurchase_answeredUnpaid() {
        val activity = Robolectric.buildActivity(VIPActivity::class.java).setup().get()
        activity.findViewById<android.view.View>(R.id.btn_vip).performClick()
        // The looper is idled so the purchase's answer runs before the toast is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string._history_vip_error), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        assertFalse(VipManager.isVip())
    }

    @Test
    fun about_showsVersionAndLinks() {
        val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        assertEquals("1.0", activity.findViewById<TextView>(R.id.tv_about_version).text.toString())
        val text = activity.findViewById<TextView>(R.id.tv_copyright).text as Spanned
        assertEquals(2, text.getSpans(0, text.length, ClickableSpan::class.java).size)
    }
}
