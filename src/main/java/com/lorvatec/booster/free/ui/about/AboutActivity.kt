/*
 * Shows the About screen for the app. It fills in the version name from the package manager and
 * shows a privacy text whose links respond to taps. It also sets the launcher icon and logs a
 * page-view event. Only in debuggable builds does the icon get click and long-click listeners.
 */
package com.lorvatec.booster.free.ui.about

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.experiment.EventTracker
import app.experiment.FunctionUsage
import app.ui.loading.BaseLoadingActivity
import com.booster.free.R

/**
 * Extends BaseLoadingActivity, but this screen never calls showLoading or hideLoading.
 */
class AboutActivity : BaseLoadingActivity() {

    private lateinit var tvCopyright: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting_about)
        FunctionUsage.Utils.setTransparentStatusBar(this)
        FunctionUsage.Utils.setLightStatusBar(this, false)
        FunctionUsage.Utils.applyStatusBarPadding(findViewById(R.id.cl_title))
        val pkgManager = packageManager
        if (pkgManager != null) {
            try {
                val versionTv = findViewById<View>(R.id.tv_about_version) as TextView
                // Flags 0 asks for basic package info only, which includes versionName. If the
                // package lookup fails, the exception is caught and the version view keeps
                // whatever text the layout gave it.
                versionTv.text = pkgManager.getPackageInfo(packageName, 0).versionName
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
        }

        tvCopyright = findViewById(R.id.tv_copyright)
        tvCopyright.text = FunctionUsage.Utils.buildPrivacySpan(this, R.string._privacy_about_privacy_info)
        // Without LinkMovementMethod, the spans returned by buildPrivacySpan would be drawn but
        // would not react to taps.
        tvCopyright.movementMethod = LinkMovementMethod.getInstance()
        findViewById<ImageView>(R.id.iv_app).setImageResource(R.mipmap.ic_launcher_boost)
        EventTracker.getInstance().logEvent("setting_about_pv")
        // Checks the FLAG_DEBUGGABLE bit of the running app, so release builds skip both
        // listeners.
        if ((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            findViewById<ImageView>(R.id.iv_app).setOnClickListener(View.OnClickListener {
            })
            findViewById<ImageView>(R.id.iv_app).setOnLongClickListener(View.OnLongClickListener {
                // Returning true consumes the long press, so no ordinary click is delivered after
                // it.
                true
            })
        }
    }

    /**
     * The nullable View parameter matches the signature that a layout's onClick attribute expects,
     * which is why the unused-parameter warning is suppressed.
     */
    @Suppress("UNUSED_PARAMETER")
    fun toBack(view: View?) {
        finish()
    }
}
