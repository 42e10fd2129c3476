/*
 * A settings screen that shows two stored flags as switches and sends taps on its rows to other
 * screens. The notify-function switch writes through NotifyController and dims or enables four
 * feature cards via updateCards; the hidden-files switch writes through ExplorerSettings. A
 * warning icon reflects PrefsProvider.hasMissingPermissions and is refreshed when the permission
 * screen returns with request code 1. Any other activity result makes sure an AppUpdater singleton
 * exists, and only request code 10000 shows an update toast. The public to* methods each take a
 * View argument they do not read, and most of them just open another screen.
 */
package com.lorvatec.booster.free.ui.settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.widget.SwitchCompat

import app.experiment.EventTracker
import app.experiment.FunctionUsage
import app.notify.core.NotifyController
import app.ads.AdInterstitialLoader
import app.feature.AppUpdater
import app.feature.UpdateFailureListener
import app.feature.UpdateInfoListener
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.play.core.install.model.ActivityResult
import androidx.appcompat.app.AppCompatActivity

import com.lorvatec.booster.free.ui.about.AboutActivity
import com.lorvatec.booster.free.ui.settings.notification.NotificationActivity
import com.lorvatec.booster.free.ui.settings.permission.PermissionActivity
import com.lorvatec.libs.explorer.setting.ExplorerSettings
import com.lorvatec.libs.notify.ui.setting.apps.AppsSettingActivity
import com.lorvatec.libs.notify.ui.setting.future.FutureActivity
import com.lorvatec.libs.notify.ui.setting.help.HelpActivity
import com.lorvatec.libs.notify.ui.setting.home.HomeStyleSettingActivity
import com.lorvatec.libs.notify.ui.setting.keyword.KeywordActivity
import com.lorvatec.libs.notify.ui.setting.vip.VIPActivity
import com.booster.free.R

import app.prefs.PrefsProvider

class SettingActivity : AppCompatActivity() {
    /**
     * Mirrors NotifyController's isFunctionOpen; toggling it writes the flag back and re-dims the
     * cards.
     */
    private lateinit var switchSelect: SwitchCompat
    private lateinit var switchHidden: SwitchCompat
    private lateinit var cvApps: View
    private lateinit var cvKeyword: View
    private lateinit var cvHome: View
    private lateinit var cvHelp: View
    private lateinit var adInterstitialLoader: AdInterstitialLoader
    private lateinit var warningIcon: ImageView
    /**
     * True when the launch intent carried KEY_FROM_HISTORY; it hides four setting groups.
     */
    private var fromHistory: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)
        FunctionUsage.Utils.setTransparentStatusBar(this)
        FunctionUsage.Utils.setLightStatusBar(this, false)
        FunctionUsage.Utils.applyStatusBarPadding(findViewById(R.id.cl_title))
        switchSelect = findViewById(R.id.sw_select)
        switchHidden = findViewById(R.id.sw_file_hidden)
        cvApps = findViewById(R.id.ll_apps)
        cvKeyword = findViewById(R.id.ll_keyword)
        cvHome = findViewById(R.id.ll_styles)
        cvHelp = findViewById(R.id.ll_help)
        // The checked state is set before a listener is attached, so this initial sync fires no
        // callback and does not write the same value back.
        switchSelect.isChecked = NotifyController.ControllerHolder.instance.isFunctionOpen
        switchSelect.setOnCheckedChangeListener { _, isChecked ->
            NotifyController.ControllerHolder.instance.setFunctionOpen(isChecked)
            updateCards(isChecked)
        }
        // Same order as above: read ExplorerSettings first, then attach the writer.
        switchHidden.isChecked = ExplorerSettings.isShowHidden(this)
        switchHidden.setOnCheckedChangeListener { _, isChecked ->
            ExplorerSettings.setShowHidden(this, isChecked)
        }

        warningIcon = findViewById(R.id.iv_warring)

        // The change listener only runs on later toggles, so the cards are dimmed or enabled here
        // once to match the stored flag.
        updateCards(NotifyController.ControllerHolder.instance.isFunctionOpen)
        updateWarningIcon()

        // Opened with fromHistory = true, the permission, file, other and notify groups are
        // hidden, and the rest of the layout stays visible.
        fromHistory = intent.getBooleanExtra(KEY_FROM_HISTORY, false)
        if (fromHistory) {
            findViewById<View>(R.id.ll_setting_group_permission).visibility = View.GONE
            findViewById<View>(R.id.ll_setting_group_file).visibility = View.GONE
            findViewById<View>(R.id.ll_setting_group_other).visibility = View.GONE

            findViewById<View>(R.id.ll_setting_group_notify).visibility = View.GONE
        }

        adInterstitialLoader = AdInterstitialLoader(NotifyController.ControllerHolder.instance.options.channel)
        EventTracker.getInstance().logEvent("setting_pv")
    }

    override fun onBackPressed() {
        toBack(null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1 is the request code used when opening the permission screen
        if (requestCode == 1) {
            updateWarningIcon()
        } else {
            // Every request code except 1 reaches this branch, including 1001 from the feedback
            // chooser. The AppUpdater singleton is created from the application context and stored
            // if it is missing, even when no toast follows.
            val context = applicationContext
            var appUpdater = AppUpdater.instance
            if (appUpdater == null) {
                appUpdater = AppUpdater(context)
                AppUpdater.instance = appUpdater
            }
            // result of the update flow
            if (requestCode == 10000) {
                // Only RESULT_OK and RESULT_IN_APP_UPDATE_FAILED show a toast; any other result
                // code, such as a cancel, shows nothing. The toasts use the updater's own context
                // rather than this activity.
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        val updaterContext = appUpdater.context
                        Toast.makeText(updaterContext, updaterContext.getString(R.string.tip_update_start), Toast.LENGTH_SHORT).show()
                    }
                    ActivityResult.RESULT_IN_APP_UPDATE_FAILED -> {
                        val updaterContext = appUpdater.context
                        Toast.makeText(updaterContext, updaterContext.getString(R.string.tip_update_failure), Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    /**
     * enable = false sets each of the four cards to alpha 0.4 and makes it not clickable; true
     * restores alpha 1.0 and clickability. Also called from onOpenFunctionChecked.
     */
    private fun updateCards(enable: Boolean) {
        cvApps.alpha = if (enable) 1.0f else 0.4f
        cvApps.isClickable = enable

        cvKeyword.alpha = if (enable) 1.0f else 0.4f
        cvKeyword.isClickable = enable

        cvHome.alpha = if (enable) 1.0f else 0.4f
        cvHome.isClickable = enable

        cvHelp.alpha = if (enable) 1.0f else 0.4f
        cvHelp.isClickable = enable
    }

    private fun updateWarningIcon() {
        // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not shift when
        // permissions change.
        warningIcon.visibility = if (PrefsProvider.hasMissingPermissions(this)) View.VISIBLE else View.INVISIBLE
    }

    fun toVIP(view: View) {
        VIPActivity.launch(this)
    }

    fun toAbout(view: View) {
        startActivity(Intent(this, AboutActivity::class.java))
    }

    fun toFeedback(view: View) {
        // Builds a mail intent with a single recipient, a subject made of "Feedback By " plus the
        // app name, and a body only when the app description is non-empty.
        val email = arrayOf(FunctionUsage.Utils.feedbackEmail)
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "message/rfc822"
        intent.putExtra(Intent.EXTRA_EMAIL, email)
        intent.putExtra(
            Intent.EXTRA_SUBJECT,
            "Feedback By " + getString(com.umeng.umzid.R.string.app_name)
        )
        val info = FunctionUsage.Utils.getAppDescription()
        if (!TextUtils.isEmpty(info)) {
            intent.putExtra(Intent.EXTRA_TEXT, info)
        }
        // Request code 1001 has no case of its own in onActivityResult and falls into its updater
        // branch.
        startActivityForResult(Intent.createChooser(intent, "Choose Email"), 1001)
    }

    fun toUpdate(view: View) {
        val context = applicationContext
        var appUpdater = AppUpdater.instance
        if (appUpdater == null) {
            appUpdater = AppUpdater(context)
            AppUpdater.instance = appUpdater
        }
        // Asks for update info, and both listeners run on the main thread. On success
        // UpdateInfoListener gets this activity along with the updater, and on failure
        // UpdateFailureListener gets only the updater.
        val infoTask = appUpdater.updateManager.appUpdateInfo
        infoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, UpdateInfoListener(appUpdater, this))
        infoTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, UpdateFailureListener(appUpdater))
    }

    /**
     * The view is nullable so that onBackPressed can call this with null.
     */
    fun toBack(view: View?) {
        finish()
    }

    fun toApps(view: View) {
        AppsSettingActivity.launch(this)
    }

    fun toKeyword(view: View) {
        KeywordActivity.launch(this)
    }

    fun toHomeStyle(view: View) {
        HomeStyleSettingActivity.launch(this)
    }

    fun toHelp(view: View) {
        HelpActivity.launch(this)
    }

    fun toPermission(view: View) {
        // Request code 1 matches the check in onActivityResult, so returning from the permission
        // screen refreshes the warning icon.
        PermissionActivity.launch(this, 1, false)
    }

    fun toFuture(view: View) {
        FutureActivity.launch(this)
    }

    fun toNotification(view: View) {
        startActivity(Intent(this, NotificationActivity::class.java))
    }

    companion object {
        private const val KEY_FROM_HISTORY = "KEY_FROM_HISTORY"

        /** The notification-manager switch changed (SettingsCheckedListener): dims or restores the cards. */
        @JvmStatic
        fun onOpenFunctionChecked(activity: SettingActivity, isChecked: Boolean) {
            activity.updateCards(isChecked)
        }

        /**
         * A null context does nothing. fromHistory defaults to false, which shows every group.
         */
        fun launch(context: Context?, fromHistory: Boolean = false) {
            if (context != null) {
                context.startActivity(Intent(context, SettingActivity::class.java).apply {
                    putExtra(KEY_FROM_HISTORY, fromHistory)
                })
            }
        }
    }
}
