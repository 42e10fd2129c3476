/*
 * Runs the launch screen: onCreate shows either a privacy prompt or a splash fragment over the
 * window content, each with a callback that drives the next step. Accepting the prompt saves a
 * flag and adds the splash fragment. The splash callback then opens MainActivity, any category
 * screen carried by the launching intent and, for message launches, HistoryActivity, and finishes.
 * Either callback only finishes this activity when MainActivity is already running.
 */
package com.lorvatec.booster.free

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import com.lorvatec.libs.notify.ui.main.HistoryActivity
import com.booster.free.R
import app.notify2.NotificationHelper
import app.ads.AdFactory
import app.ads.AdLoader
import app.experiment.EventTracker
import app.experiment.FunctionUsage
import privacy.ui.SplashFragment
import privacy.ui.PrivacyFragment
import privacy.ui.AppPreferences

class StartActivity : AppCompatActivity() {
    companion object {
        /**
         * Adds the splash over android.R.id.content with a StartAdCallback, the same setup that
         * onCreate uses when no privacy prompt is needed.
         */
        @JvmStatic
        fun showLoadingFragment(activity: StartActivity) {
            val manager: FragmentManager = activity.supportFragmentManager
            val ft = manager.beginTransaction()

            val fragment =
                SplashFragment.newInstance(R.mipmap.ic_launcher_boost, com.umeng.umzid.R.string.app_name)
            fragment.listener = app.home.StartAdCallback(activity)

            ft.add(android.R.id.content, fragment, null)
            ft.commit()
        }

        /**
         * MainActivity is started before the intent-driven screens, and this activity finishes
         * only after every start call has been issued.
         */
        @JvmStatic
        fun launchMainAndFinish(activity: StartActivity) {
            activity.startActivity(Intent(activity, MainActivity::class.java))
            val intent = activity.intent
            NotificationHelper.openCategoryActivity(activity, intent)
            if (activity.intent.getBooleanExtra("key_from_message", false)) {
                activity.startActivity(Intent(activity, HistoryActivity::class.java))
            }
            activity.finish()
        }
    }

    /**
     * Read once when the activity is constructed. A missing key counts as true, so a first launch
     * shows the privacy prompt.
     */
    private val needPrivacy: Boolean =
        AppPreferences.getInstance().preferences.getBoolean("KEY_NEED_PRIVACY", true)
    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var mOpenAd: AdLoader<*>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_first)

        val window = window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        // The ad loader is requested before either fragment is added, on both branches.
        mOpenAd = AdFactory.create(2, "").fetchAd(this)
        // The callback decides the next step: StartMessageCallback leads to showLoadingFragment,
        // and StartAdCallback leads straight to launchMainAndFinish.
        if (needPrivacy) {
            val fragment = PrivacyFragment.newInstance(R.mipmap.ic_launcher_boost, com.umeng.umzid.R.string.app_name)
            fragment.listener = app.home.StartMessageCallback(this)
            val ft = supportFragmentManager.beginTransaction()
            ft.add(android.R.id.content, fragment, null)
            ft.commit()
        }
        else {
            val fragment = SplashFragment.newInstance(R.mipmap.ic_launcher_boost, com.umeng.umzid.R.string.app_name)
            fragment.listener = app.home.StartAdCallback(this)
            val ft = supportFragmentManager.beginTransaction()
            ft.add(android.R.id.content, fragment, null)
            ft.commit()
        }
        EventTracker.getInstance().logEvent("app_open")
        FunctionUsage.OPEN.recordUsage()
    }
}

class StartAdCallback(private val activity: StartActivity?) : IOnActionCallback {
    override fun isLegal(): Boolean {
        // False when there is no activity, when it is being destroyed or finishing, or when
        // MainActivity is already up, so no further step should run.
        return null != activity && !activity.isDestroyed && !activity.isFinishing && !MainActivity.running
    }

    override fun onAction() {
        if (activity == null) return

        // When MainActivity is already running, this screen just closes instead of starting
        // MainActivity again.
        if (MainActivity.running) {
            activity.finish()
            return
        }

        StartActivity.launchMainAndFinish(activity)
    }
}

class StartMessageCallback(private val activity: StartActivity?) : IOnActionCallback {
    override fun isLegal(): Boolean {
        return null != activity && !activity.isDestroyed && !activity.isFinishing && !MainActivity.running
    }

    override fun onAction() {
        if (activity == null) return

        if (MainActivity.running) {
            activity.finish()
            return
        }

        // The flag is written before the splash is shown, so later launches read false and skip
        // the prompt. apply writes asynchronously.
        AppPreferences.getInstance().preferences.edit().putBoolean("KEY_NEED_PRIVACY", false).apply()

        StartActivity.showLoadingFragment(activity)
    }
}
