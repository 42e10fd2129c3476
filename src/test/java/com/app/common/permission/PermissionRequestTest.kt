/*
 * Checks the permission request flow: a Builder on a FragmentActivity leads to calls on the
 * callback's onGranted, onDenied and onComplete once the system or settings answer. Events are
 * recorded as strings, so each test checks the exact order of the calls. request() builds and
 * sends a request and idles the main looper; answer() plays the user's reply to the system request
 * Robolectric recorded. Runtime permissions go through that request, while notification listener
 * access goes through its settings page and is read back from the secure setting on return.
 */
package com.app.common.permission

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import app.tools.PermissionCallbackAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionRequestTest {

    /**
     * JUnit makes a new instance for each test, so every test gets its own activity and event
     * list.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val events = mutableListOf<String>()

    /**
     * Each override records one line; the all flag is true only when every asked permission was
     * granted.
     */
    private val callback = object : PermissionCallbackAdapter() {
        override fun onGranted(requestCode: Int, permissions: List<String>, all: Boolean) { events += "granted $permissions $all" }
        override fun onDenied(callback: Int, so: List<String>, gid: List<String>) { events += "denied $so" }
        override fun onComplete(code: Int) { events += "complete $code" }
    }

    /** As the callers do it: init, builder, request(); the host fragment then asks the system. */
    private fun request(vararg permissions: String) {
        PermissionRequests.init()
        val builder = PermissionRequest.Builder(activity, null)
        builder.permissions = arrayOf(*permissions)
        builder.callback = callback
        builder.build().request()
        // Idling lets the host fragment send its system request.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Answers the system dialog as the user would; Robolectric's grants are what is read. */
    private fun answer(vararg granted: String) {
        // The last request Robolectric saw holds the request code and the order in which to
        // answer.
        val asked = shadowOf(activity).lastRequestedPermission
        // Grants go to the shadow application, so later permission checks read them.
        shadowOf(activity.application).grantPermissions(*granted)
        // One result per asked permission, in the same order: granted if listed, denied otherwise.
        val results = asked.requestedPermissions.map {
            if (it in granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        }
        // Delivered to the activity, which passes it to its fragments as the system callback
        // would.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results.toIntArray())
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun runtimePermissionGranted_thenAnsweredWithoutAsking() {
        request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        assertEquals(listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        // Nothing is reported while the system request is open.
        assertEquals(listOf<String>(), events)
        answer(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        assertEquals(listOf("granted [${Manifest.permission.WRITE_EXTERNAL_STORAGE}] true", "complete 1"), events)

        events.clear()
        val asked = shadowOf(activity).lastRequestedPermission
        request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The recorded request is the same object, so no new system request was sent: the second
        // call was answered from the grant already held.
        assertSame(asked, shadowOf(activity).lastRequestedPermission)
        assertEquals(listOf("granted [${Manifest.permission.WRITE_EXTERNAL_STORAGE}] true", "complete 1"), events)
    }

    @Test
    fun runtimePermissionPartlyDenied() {
        request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        answer(Manifest.permission.ACCESS_COARSE_LOCATION)
        // all is false because only coarse location was granted; fine location is reported denied,
        // and onComplete comes last.
        assertEquals(listOf(
            "granted [${Manifest.permission.ACCESS_COARSE_LOCATION}] false",
            "denied [${Manifest.permission.ACCESS_FINE_LOCATION}]",
            "complete 2"), events)
    }

    @Test
    fun specialAccessOpensSettingsAndIsCheckedOnReturn() {
        request(Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE)
        val page = shadowOf(activity).nextStartedActivityForResult
        // Listener access is not a runtime permission: the request opens its settings page for a
        // result.
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, page.intent.action)
        assertEquals(listOf<String>(), events)
        // The user switches the app's listener on in the settings page, then comes back.
        Settings.Secure.putString(activity.contentResolver, "enabled_notification_listeners",
            "${activity.packageName}/com.lorvatec.booster.free.notification.NLService")
        // The result code is RESULT_CANCELED, yet the grant is reported, so the check reads the
        // secure setting and not the code.
        shadowOf(activity).receiveResult(page.intent, Activity.RESULT_CANCELED, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("granted [${Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE}] true", "complete 1"), events)
    }
}
