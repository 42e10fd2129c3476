/*
 * Walks StartActivity through a first launch (privacy consent, storage permission, notification
 * access and the splash) and through a later launch that skips consent. Delayed steps are run by
 * advancing the main looper's clock with idleMainLooper. started() drains the application's queue
 * of started activities, so each check sees only starts made since the last one. A fresh consent
 * store per test keeps KEY_NEED_PRIVACY from carrying over between tests.
 */
package com.lorvatec.booster.free

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import android.view.View
import com.booster.free.R
import com.lorvatec.booster.free.ui.result.JunkResultActivity
import com.lorvatec.libs.notify.ui.permission.GuideDialogActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import privacy.ui.AppPreferences
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class StartFlowTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun freshConsentStore() {
        AppPreferences.instance = null // a singleton: drop the one an earlier test's application made
    }

    private fun launch(category: String? = null): Activity {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClass(app, StartActivity::class.java).putExtra("category", category)
        return Robolectric.buildActivity(StartActivity::class.java, intent).setup().get()
    }

    /** Class names of the activities started so far. */
    private fun started(): List<String> =
        generateSequence { shadowOf(app).nextStartedActivity }.map { it.component?.className ?: it.action!! }.toList()

    @Test
    fun firstRunAgreesAsksPermissionsAndReachesMain() {
        val start = launch()
        start.findViewById<View>(R.id.btn_start).performClick()
        // Runs the work posted by the consent click; agreeing stores KEY_NEED_PRIVACY as false,
        // and the read uses true as the default.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertFalse(AppPreferences.getInstance().preferences.getBoolean("KEY_NEED_PRIVACY", true))

        val storage = shadowOf(start).lastRequestedPermission
        // Storage is asked for first, on its own.
        assertEquals(listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), storage.requestedPermissions.toList())
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The result is delivered by hand, as the system would deliver it after the user allows.
        start.onRequestPermissionsResult(storage.requestCode, storage.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        // One second of clock lets the flow move on to notification access.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        // notification access: its settings page and the guide over it; the user turns it on and comes back
        val settings = generateSequence { shadowOf(start).nextStartedActivityForResult?.intent }
            .first { it.action == Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS }
        // GuideDialogActivity is started over the settings page.
        assertTrue(started().contains(GuideDialogActivity::class.java.name))
        // Access is switched on before the result comes back, so the check on return finds it on.
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners",
            ComponentName(app.packageName, "com.lorvatec.booster.free.notification.NLService").flattenToString())
        shadowOf(start).receiveResult(settings, Activity.RESULT_CANCELED, null)
        // Returning alone does not open MainActivity yet.
        assertNull(started().firstOrNull { it == MainActivity::class.java.name })

        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS) // the 6 s splash
        // Seven seconds of clock cover the six-second splash.
        assertTrue(started().contains(MainActivity::class.java.name))
        assertTrue(start.isFinishing)
    }

    @Test
    fun laterRunSkipsPrivacyAndOpensTheNotifiedCategory() {
        AppPreferences.getInstance().preferences.edit().putBoolean("KEY_NEED_PRIVACY", false).commit()
        // JUNK is the category that a reminder tap passes, as NLServiceTest shows.
        val start = launch(category = "JUNK")
        // With consent already given, the start button is absent from the layout and the loading
        // bar shows instead.
        assertNull(start.findViewById(R.id.btn_start))
        assertTrue(start.findViewById<View>(R.id.pb_loading).isShown)

        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS)
        // Both MainActivity and the category's screen are started; comparing sets ignores their
        // order.
        assertEquals(setOf(MainActivity::class.java.name, JunkResultActivity::class.java.name), started().toSet())
        assertTrue(start.isFinishing)
    }
}
