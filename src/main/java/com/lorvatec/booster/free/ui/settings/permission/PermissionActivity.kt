/*
 * Shows six permission states (storage, overlay, accessibility, notification listener, battery
 * optimization, usage access) as success or error icons, and its request methods send the user to
 * the matching system screen or permission prompt. onCreate binds the views; in boost mode it
 * moves the overlay and accessibility rows into a separate boost group and hides the main and
 * other sections. Each request method returns at once if its permission is already on, and some
 * also start GuideDialogActivity over the settings screen. onResume repaints every icon through
 * updateStatus, and in boost mode closes the screen once overlay and accessibility are both
 * granted.
 */
package com.lorvatec.booster.free.ui.settings.permission

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.check.CheckRegistry
import app.tools.PermissionCallbackAdapter
import com.app.common.permission.PermissionRequest
import com.app.common.permission.PermissionRequests
import app.ui.loading.BaseLoadingActivity
import app.experiment.FunctionUsage
import com.booster.free.R
import com.lorvatec.libs.notify.ui.permission.GuideDialogActivity
import com.app.common.permission.PermissionUtils

class PermissionActivity : BaseLoadingActivity() {

    /**
     * The same lambda instance is posted several times from onResume. The isFinishing check stops
     * a late delayed run from repainting icons on a closing activity.
     */
    val refreshCallback: () -> Unit = {
        if (!isFinishing) {
            updateStatus(this)
        }
    }

    lateinit var mIvStorage: ImageView
    lateinit var mIvFloat: ImageView
    lateinit var mIvAccessibility: ImageView
    lateinit var mIvNotification: ImageView
    lateinit var mIvBattery: ImageView
    lateinit var mCvBattery: View
    lateinit var mIvUsage: ImageView

    lateinit var mTvMain: View
    lateinit var mCvMain: View
    lateinit var mTvOther: View
    lateinit var mCvOther: View
    lateinit var mCvBoostGroup: ViewGroup
    lateinit var mLlBoostGroup: ViewGroup

    lateinit var mLlItemFloat: View
    lateinit var mLlItemAcessibility: ViewGroup

    /**
     * Only assigned from getBooleanExtra, so in practice it is true or false; it is still tested
     * with == true.
     */
    var boostMode: Boolean? = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting_permission)

        FunctionUsage.Utils.setTransparentStatusBar(this)
        FunctionUsage.Utils.setLightStatusBar(this, false)
        FunctionUsage.Utils.applyStatusBarPadding(findViewById<View>(R.id.cl_title))

        // Falls back to false when the extra is missing, so a plain start shows the full layout.
        boostMode = intent.getBooleanExtra("key_boost", false)

        mIvStorage = findViewById(R.id.iv_storage)
        mIvFloat = findViewById<ImageView>(R.id.iv_float)
        mIvAccessibility = findViewById<ImageView>(R.id.iv_accessibility)
        mIvNotification = findViewById<ImageView>(R.id.iv_notification)
        mCvBattery = findViewById(R.id.cv_battery)
        mIvBattery = findViewById(R.id.iv_battery)
        mIvUsage = findViewById(R.id.iv_usage)

        mTvMain = findViewById<View>(R.id.tv_main)
        mCvMain = findViewById<View>(R.id.cv_main)
        mTvOther = findViewById<View>(R.id.tv_other)
        mCvOther = findViewById<View>(R.id.cv_other)
        mLlItemFloat = findViewById(R.id.ll_item_float)
        mLlItemAcessibility = findViewById(R.id.ll_item_acessibility)
        mCvBoostGroup = findViewById(R.id.cv_boost)
        mLlBoostGroup = findViewById(R.id.ll_boost)

        // The battery row is hidden below API 25 (N_MR1).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1)
            mCvBattery.visibility = View.GONE

        // The overlay row is hidden below API 23, where ACTION_MANAGE_OVERLAY_PERMISSION used by
        // requestFloat does not exist.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            mLlItemFloat.visibility = View.GONE

        // Each row is removed from its parent first, because addView throws IllegalStateException
        // for a view that still has a parent. The boost group then lists the overlay row first and
        // the accessibility row second.
        if (boostMode == true) {
            (mLlItemFloat.parent as ViewGroup).removeView(mLlItemFloat)
            (mLlItemAcessibility.parent as ViewGroup).removeView(mLlItemAcessibility)

            mTvMain.visibility = View.GONE
            mCvMain.visibility = View.GONE
            mTvOther.visibility = View.GONE
            mCvOther.visibility = View.GONE
            mCvBoostGroup.visibility = View.VISIBLE

            mLlBoostGroup.addView(mLlItemFloat)
            mLlBoostGroup.addView(mLlItemAcessibility)
        }
    }

    /**
     * Opens the system accessibility list in a new, cleared task, then shows the guide dialog with
     * type 1.
     */
    fun requestAccessibility(view: View) {
        if (PermissionUtils.isAccessibilityEnabled(this)) return
        val intent = Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)
        intent.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK
                    or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    or Intent.FLAG_ACTIVITY_CLEAR_TOP
        )
        startActivity(intent)
        val starter = GuideDialogActivity.newStarter(this)
        starter.type = 1
        starter.start()
    }

    /**
     * Opens no screen of its own; the battery settings screen is chosen by whichever registered
     * check accepts it.
     */
    fun requestBattery(view: View) {
        if (PermissionUtils.isBatteryIgnored(this)) return
        // Iteration stops at the first check whose tryOpen returns true. An empty registry
        // does nothing.
        for (check in CheckRegistry.checks) {
            if (check.tryOpen(this))
                break
        }
    }

    fun requestFloat(view: View) {
        if (PermissionUtils.isOverlayGranted(this)) return
        val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
        // The package: URI points the overlay screen at this app's own entry.
        intent.data = Uri.parse("package:$packageName")
        intent.addFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TASK
                    or Intent.FLAG_ACTIVITY_CLEAR_TOP
        )
        // The guide dialog sits inside the try, so it is shown only when the settings screen
        // actually started.
        try {
            startActivity(intent)
            GuideDialogActivity.newStarter(this).start()
        } catch (ignored: ActivityNotFoundException) {
        }
    }

    fun requestNotification(view: View) {
        if (PermissionUtils.isNotificationListenerEnabled(this)) return
        startActivity(Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS))
        GuideDialogActivity.newStarter(this).start()
    }

    /**
     * Unlike the other request methods, this asks for the runtime permission through
     * PermissionRequest instead of opening a settings screen.
     */
    fun requestStorage(view: View) {
        val granted: Boolean
        // Any exception from the permission check counts as not granted, so the request is still
        // made.
        granted = try {
            PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        } catch (e: Exception) {
            false
        }
        if (granted) return
        PermissionRequests.init()
        val builder = PermissionRequest.Builder(this, null)
        builder.permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // When the request completes, every icon is repainted, not only the storage one.
        builder.callback = object : PermissionCallbackAdapter() {
            override fun onComplete(requestCode: Int) {
                updateStatus(this@PermissionActivity)
            }
        }
        builder.mode = 0
        builder.extra = 0
        builder.build().request()
    }

    fun requestUsage(view: View) {
        // Uses the same check that updateStatus uses for the usage icon, so the early return and
        // the icon agree.
        if (FunctionUsage.Utils.hasStoragePermissionOp()) return
        try {
            val intent = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
            intent.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TASK
                        or Intent.FLAG_ACTIVITY_CLEAR_TOP
            )
            startActivity(intent)
            GuideDialogActivity.newStarter(this).start()
        } catch (e: ActivityNotFoundException) {
            // A missing usage-access screen is only logged; no guide dialog is shown then.
            e.printStackTrace()
        }
    }

    /**
     * The view parameter is unused and nullable, so this can also be called from code with null.
     */
    fun toBack(view: View?) {
        finish()
    }

    override fun onResume() {
        super.onResume()

        // Re-check the permission states a few times after coming back from the settings screens
        refreshCallback()
        // For one resume at t=0 the icons are repainted at 0, 500, 1000 and 2000 ms, four passes,
        // to catch permission changes that the system reports late.
        mTvMain.postDelayed(refreshCallback, 500)
        mTvMain.postDelayed(refreshCallback, 1000)
        mTvMain.postDelayed(refreshCallback, 2000)

        // These are the two rows moved into the boost group, so once both are on there is nothing
        // left to grant there. Pending delayed refreshes then do nothing because of the
        // isFinishing check.
        if (boostMode == true && PermissionUtils.isOverlayGranted(this) && PermissionUtils.isAccessibilityEnabled(this))
            finish()
    }

    companion object {

        /**
         * The request code is used only when the context is an Activity; from any other context
         * the screen starts without a result.
         */
        fun launch(context: Context, requestCode: Int, boostMode: Boolean) {
            val intent = Intent(context, PermissionActivity::class.java)

            intent.putExtra("key_boost", boostMode)

            if (context is Activity)
                context.startActivityForResult(intent, requestCode)
            else
                context.startActivity(intent)
        }

        /**
         * Needs an activity that has already run onCreate, because it reads the lateinit image
         * views. Each of the six icons is set to the success drawable when its check passes and to
         * the error drawable otherwise.
         */
        @JvmStatic
        fun updateStatus(activity: PermissionActivity) {
            var granted = false
            // As in requestStorage, an exception leaves granted false, so the storage icon shows
            // the error drawable.
            try {
                granted = PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            } catch (ignored: Exception) {
            }
            if (granted) activity.mIvStorage.setImageResource(R.drawable.ic_permission_success) else activity.mIvStorage.setImageResource(
                R.drawable.ic_permission_error
            )
            if (PermissionUtils.isOverlayGranted(activity)) activity.mIvFloat.setImageResource(R.drawable.ic_permission_success) else activity.mIvFloat.setImageResource(
                R.drawable.ic_permission_error
            )
            if (PermissionUtils.isAccessibilityEnabled(activity)) activity.mIvAccessibility.setImageResource(R.drawable.ic_permission_success) else activity.mIvAccessibility.setImageResource(
                R.drawable.ic_permission_error
            )
            if (PermissionUtils.isNotificationListenerEnabled(activity)) activity.mIvNotification.setImageResource(R.drawable.ic_permission_success) else activity.mIvNotification.setImageResource(
                R.drawable.ic_permission_error
            )
            if (PermissionUtils.isBatteryIgnored(activity)) activity.mIvBattery.setImageResource(R.drawable.ic_permission_success) else activity.mIvBattery.setImageResource(
                R.drawable.ic_permission_error
            )
            if (FunctionUsage.Utils.hasStoragePermissionOp()) activity.mIvUsage.setImageResource(R.drawable.ic_permission_success) else activity.mIvUsage.setImageResource(
                R.drawable.ic_permission_error
            )
        }
    }
}
