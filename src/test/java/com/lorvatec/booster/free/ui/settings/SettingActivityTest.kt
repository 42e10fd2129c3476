/*
 * Robolectric tests of the settings screen and the screens it opens: row clicks, the notification
 * function switch, the update check, the coming-features star and the permission list. Rows are
 * found by their visible text through row, so the tests follow the string resources rather than
 * view ids. Each click is checked through the next intent that the activity shadow recorded.
 * Device permissions are set through shadows and Settings.Secure, and the permission screen is
 * then made to re-read them, either directly or by a pause and resume.
 */
package com.lorvatec.booster.free.ui.settings

import android.app.AppOpsManager
import android.content.Intent
import android.os.Looper
import android.os.PowerManager
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import org.robolectric.RuntimeEnvironment
import app.experiment.FunctionUsage
import app.notify.core.NotifyController
import com.google.android.play.core.install.model.AppUpdateType
import launch.ShadowAppUpdateManagerFactory
import com.booster.free.R
import com.lorvatec.booster.free.ui.about.AboutActivity
import com.lorvatec.booster.free.ui.settings.notification.NotificationActivity
import com.lorvatec.booster.free.ui.settings.permission.PermissionActivity
import com.lorvatec.libs.notify.ui.setting.apps.AppsSettingActivity
import com.lorvatec.libs.notify.ui.setting.future.FutureActivity
import com.lorvatec.libs.notify.ui.setting.help.HelpActivity
import com.lorvatec.libs.notify.ui.setting.home.HomeStyleSettingActivity
import com.lorvatec.libs.notify.ui.setting.keyword.KeywordActivity
import com.lorvatec.libs.notify.ui.setting.vip.VIPActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun context() {
        // Each test gets a new application, so the static context is set to it before any screen
        // is built.
        FunctionUsage.Utils.appContext = app
    }

    /**
     * A depth-first search for the first TextView, in child order, whose text equals text.
     * runCatching drops a subtree's NoSuchElementException, and any other failure, and moves on to
     * the next child. The throw at the end reports a missing row.
     */
    private fun row(root: View, text: String): View {
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) {
            runCatching { return row(root.getChildAt(i), text) }
        }
        throw NoSuchElementException(text)
    }

    private fun <T : android.app.Activity> started(intent: Intent, type: Class<T>): T =
        Robolectric.buildActivity(type, intent).setup().get()

    @Test
    fun eachRowOpensItsScreen_andTheFunctionSwitchEnablesTheCards() {
        // A bare activity serves as the caller, so the intent from launch can be caught and used
        // to build the settings screen.
        val home = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        SettingActivity.launch(home)
        val activity = started(shadowOf(home).nextStartedActivity, SettingActivity::class.java)
        val root = activity.window.decorView
        val apps = activity.findViewById<View>(R.id.ll_apps)
        // The apps row stays unclickable until the function switch is turned on.
        assertFalse(apps.isClickable)
        activity.findViewById<SwitchCompat>(R.id.sw_select).performClick()
        assertTrue(NotifyController.ControllerHolder.instance.isFunctionOpen)
        assertTrue(apps.isClickable)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.iv_warring).visibility)

        val rows = mapOf(
            R.string.setting_vip to VIPActivity::class.java, R.string.setting_apps to AppsSettingActivity::class.java,
            R.string.setting_keyword to KeywordActivity::class.java, R.string.setting_home_style to HomeStyleSettingActivity::class.java,
            R.string.setting_help to HelpActivity::class.java, R.string.setting_future to FutureActivity::class.java,
            R.string.setting_notification to NotificationActivity::class.java, R.string.setting_permission to PermissionActivity::class.java,
            R.string.setting_about to AboutActivity::class.java,
        )
        // nextStartedActivity removes the intent it returns, so each row's check sees only its own
        // click.
        for ((text, screen) in rows) {
            row(root, activity.getString(text)).performClick()
            assertEquals(screen.name, shadowOf(activity).nextStartedActivity.component!!.className)
        }
        row(root, activity.getString(R.string.setting_feedback)).performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the mail intent, whose text carries the version that the about screen
        // also shows as 1.0.
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains("version : 1.0"))
    }

    @Test
    fun checkForUpdate_saysLatestOrStartsTheFlexibleFlow_andCompletesTheDownloadedUpdate() {
        val activity = started(Intent(app, SettingActivity::class.java), SettingActivity::class.java)
        val check = row(activity.window.decorView, activity.getString(R.string.setting_update))
        check.performClick()
        // With no update on offer, the check answers with the latest-version toast.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.tip_the_latest_version), ShadowToast.getTextOfLatestToast())

        // the Play Store's stand-in (launch.ShadowAppUpdateManagerFactory) offers version 2 as a flexible update
        val store = ShadowAppUpdateManagerFactory.fake!!
        // Version 2 is offered as a flexible update, so the next check opens the fake's
        // confirmation dialog.
        store.setUpdateAvailable(2, AppUpdateType.FLEXIBLE)
        check.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(store.isConfirmationDialogVisible)
        // Accepting, starting the download and completing it must come in this order; the visible
        // splash screen shows that completeUpdate was called once the download finished.
        store.userAcceptsUpdate(); store.downloadStarts(); store.downloadCompletes()
        assertTrue("InstallListener completes the downloaded update", store.isInstallSplashScreenVisible)
    }

    @Test
    fun comingFeatures_theDeleteStarMarksItself() {
        val activity = started(Intent(app, FutureActivity::class.java), FutureActivity::class.java)
        val label = row(activity.window.decorView, activity.getString(R.string._history_future_delete))
        // The star is the second child of the label's parent row.
        val star = (label.parent as ViewGroup).getChildAt(1) as ImageView
        star.performClick()
        assertEquals(R.drawable._history_ic_start_select, shadowOf(star.drawable).createdFromResId)
    }

    /**
     * Returns the drawable resource an icon was created from, either success or error.
     */
    private fun icon(activity: PermissionActivity, id: Int) =
        shadowOf((activity.findViewById<ImageView>(id)).drawable).createdFromResId

    /**
     * Sets the usage-stats app op for this app's uid and package, which the usage row reads.
     */
    private fun usageAccess(mode: Int) = shadowOf(app.getSystemService(AppOpsManager::class.java))
        .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, app.applicationInfo.uid, app.packageName, mode)

    @Test
    fun permissionStates_comeFromTheDevice_andRequestsOpenTheirPages() {
        // Usage access is denied and nothing else is granted, so all six rows start with the error
        // icon.
        usageAccess(AppOpsManager.MODE_IGNORED)
        val activity = started(Intent(app, PermissionActivity::class.java), PermissionActivity::class.java)
        val rows = listOf(R.id.iv_storage, R.id.iv_float, R.id.iv_accessibility, R.id.iv_notification, R.id.iv_battery, R.id.iv_usage)
        rows.forEach { assertEquals(R.drawable.ic_permission_error, icon(activity, it)) }

        val pages = mapOf(
            R.id.iv_float to Settings.ACTION_MANAGE_OVERLAY_PERMISSION, R.id.iv_accessibility to Settings.ACTION_ACCESSIBILITY_SETTINGS,
            R.id.iv_notification to Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, R.id.iv_battery to Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
            R.id.iv_usage to Settings.ACTION_USAGE_ACCESS_SETTINGS,
        )
        for ((id, action) in pages) {
            (activity.findViewById<View>(id).parent as View).performClick()
            assertEquals(action, shadowOf(activity).nextStartedActivity.action)
        }

        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ShadowSettings.setCanDrawOverlays(true)
        val resolver = app.contentResolver
        // The accessibility and notification-listener entries name this package's own components,
        // in the package/class form that Settings.Secure stores.
        Settings.Secure.putString(resolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, "${app.packageName}/app.clean.accessibility.Service")
        Settings.Secure.putString(resolver, "enabled_notification_listeners", "${app.packageName}/com.lorvatec.booster.free.notification.NLService")
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        usageAccess(AppOpsManager.MODE_ALLOWED)
        // The screen re-reads the states only when told, so updateStatus is called after the
        // grants.
        PermissionActivity.updateStatus(activity)
        rows.forEach { assertEquals(R.drawable.ic_permission_success, icon(activity, it)) }
    }

    @Test
    fun boostMode_showsOverlayAndAccessibility_andClosesWhenBothAreGranted() {
        val intent = Intent(app, PermissionActivity::class.java).putExtra("key_boost", true)
        val controller = Robolectric.buildActivity(PermissionActivity::class.java, intent).setup()
        val activity = controller.get()
        // With key_boost set, the overlay row is moved into the boost group and the other card is
        // hidden.
        assertEquals(activity.mLlBoostGroup, activity.mLlItemFloat.parent)
        assertEquals(View.GONE, activity.mCvOther.visibility)
        assertFalse(activity.isFinishing)
        ShadowSettings.setCanDrawOverlays(true)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, "${app.packageName}/app.clean.accessibility.Service")
        // Pausing and resuming makes the screen check again; with overlay and accessibility both
        // granted, it finishes.
        controller.pause().resume()
        assertTrue(activity.isFinishing)
    }
}
