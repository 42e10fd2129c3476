/*
 * Base screen for an operation result: onCreate binds the views of activity_result, puts the
 * subclass's scanning view behind them, sets up the ads and the overlay attacher, then calls
 * initContent. Subclasses supply pageName, createScanningView and initContent, and may change
 * colors, background and button style through open getters. When the kill task reports back
 * through KillCallback, showResult fades the scanning view, fills the header and plays the success
 * animation. addRecommendedItems and addItem fill resultInfos with entries for the other features.
 * Every view lookup goes through drawerLayout, and finish removes the overlay and stops the clean
 * task before closing.
 */
package com.lorvatec.booster.free.ui.result

import android.content.res.Resources
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout

import app.ads.AdFactory
import app.ads.AdLoader
import app.ads.loader.ExpressAdLoader
import app.boost.applist.HideOnAnimationEndListener
import app.boost.applist.InterstitialAnimatorListener
import app.boost.applist.NoOpClickListener
import app.boost.applist.OverlayAttacher
import app.clean.accessibility.AppInfo
import app.clean.accessibility.CleanTaskManager
import app.clean.accessibility.KillCallback
import app.experiment.EventTracker
import app.experiment.FunctionUsage.Utils
import app.feature.RatingHelper
import app.notify.core.NotifyController

import com.airbnb.lottie.LottieAnimationView
import com.booster.free.R

import java.util.Locale

import unnamed.ResultNavigationClickListener

import com.app.common.permission.PermissionUtils

@Suppress("LeakingThis")
abstract class ResultBaseActivity : AppCompatActivity(), KillCallback {

    lateinit var resultDescView: TextView

    lateinit var drawerLayout: View
    lateinit var backgroundLayout: ConstraintLayout
    lateinit var scanningView: View
    lateinit var finishAnimation: LottieAnimationView
    lateinit var titleView: TextView
    lateinit var resultTitleView: TextView
    lateinit var backButton: ImageView
    lateinit var resultScroll: ScrollView
    lateinit var resultHeader: View
    lateinit var resultInfos: LinearLayout

    /**
     * Header color that showResult applies; subclasses may override it.
     */
    open val primaryColor: Int get() = resources.getColor(R.color.colorPrimary)

    companion object {

        // The notification entry is added only while the controller reports the function as not
        // open. The battery, cpu, boost and junk entries are each skipped when pageName equals
        // their key, and each gets a listener with its own index from 0 to 4. For example, with
        // pageName "CPU" and notifications open, the entries shown are battery, boost and junk.
        fun addRecommendedItems(activity: ResultBaseActivity) {
            val controller = NotifyController.ControllerHolder.instance
            if (!controller.isFunctionOpen()) {
                addItem(
                    activity,
                    R.drawable.ic_item_notify,
                    R.string.home_item_notification,
                    R.string.home_item_notification_desc,
                    listener = ResultNavigationClickListener(0, activity)
                )
            }
            if (!TextUtils.equals(activity.pageName, activity.batteryKey)) {
                addItem(
                    activity,
                    R.drawable.ic_item_battery,
                    R.string.home_item_battery,
                    R.string.home_item_battery_desc,
                    listener = ResultNavigationClickListener(1, activity)
                )
            }
            if (!TextUtils.equals(activity.pageName, activity.cpuKey)) {
                addItem(
                    activity,
                    R.drawable.ic_item_cpu,
                    R.string.home_item_cpu,
                    R.string.home_item_cpu_desc,
                    listener = ResultNavigationClickListener(2, activity)
                )
            }
            if (!TextUtils.equals(activity.pageName, activity.boostKey)) {
                addItem(
                    activity,
                    R.drawable.ic_item_boost,
                    R.string.home_item_boost,
                    R.string.home_item_boost_desc,
                    listener = ResultNavigationClickListener(3, activity)
                )
            }
            if (!TextUtils.equals(activity.pageName, activity.junkKey)) {
                addItem(
                    activity,
                    R.drawable.ic_item_junk,
                    R.string.home_item_junk,
                    R.string.home_item_junk_desc,
                    listener = ResultNavigationClickListener(4, activity)
                )
            }
        }

        // Closes the screen. The back button calls this; the view argument is not read.
        fun onBackClicked(activity: ResultBaseActivity, view: View) {
            activity.finish()
        }

        // The defaults fade out the scanning view and keep the layout's own title and description.
        fun showResult(
            activity: ResultBaseActivity,
            view: View = activity.scanningView,
            title: String = "",
            desc: String = ""
        ) {
            activity.resultHeader.setBackgroundColor(activity.primaryColor)
            // Empty strings leave the existing text in place. The description view is made visible
            // only when a description is given.
            if (!TextUtils.isEmpty(title)) {
                activity.resultTitleView.text = title
            }
            if (!TextUtils.isEmpty(desc)) {
                activity.resultDescView.visibility = View.VISIBLE
                    activity.resultDescView.text = desc
            }
            // For pageName "BOOST" this logs "boost_success_pv".
            EventTracker.getInstance().logEvent(activity.pageName.lowercase(Locale.getDefault()) + "_success_pv")
            // Fades the view from fully opaque to transparent over 250 ms.
            // HideOnAnimationEndListener is given the same view.
            val alphaAnim = AlphaAnimation(1f, 0f)
            alphaAnim.duration = 250
            alphaAnim.setAnimationListener(HideOnAnimationEndListener(view))
            view.startAnimation(alphaAnim)
            activity.finishAnimation.setAnimation("op_success.json")
            activity.finishAnimation.addAnimatorListener(InterstitialAnimatorListener(activity))
            activity.finishAnimation.playAnimation()
        }

        // Each call appends one row to resultInfos. opTitleRes defaults to the shared op title.
        fun addItem(
            activity: ResultBaseActivity,
            iconRes: Int,
            nameRes: Int,
            descRes: Int,
            opTitleRes: Int = R.string.home_item_op_title,
            listener: View.OnClickListener
        ) {
            // The row is inflated without a parent, so its layout params come from the addView
            // call below.
            val itemView = LayoutInflater.from(activity).inflate(R.layout.item_result_op, null, false)
            itemView.findViewById<ImageView>(R.id.ic_icon).setBackgroundResource(iconRes)
            itemView.findViewById<TextView>(R.id.tv_name).setText(nameRes)
            itemView.findViewById<TextView>(R.id.tv_desc).setText(descRes)
            // The row itself gets NoOpClickListener. Only the tv_op button receives the caller's
            // listener.
            itemView.setOnClickListener(NoOpClickListener)
            // Uses the subclass's buttonBackground, so the button style can differ per page.
            itemView.findViewById<View>(R.id.tv_op).setBackgroundResource(activity.buttonBackground)
            itemView.findViewById<View>(R.id.tv_op).setOnClickListener(listener)
            itemView.findViewById<TextView>(R.id.tv_op).setText(opTitleRes)
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // Converts a 3 dp top margin to pixels with the system density and rounds it. At
            // density 2.0 this gives 3 × 2.0 + 0.5 = 6.5, which becomes 6 px.
            layoutParams.topMargin = (Resources.getSystem().displayMetrics.density * 3.0f + 0.5f).toInt()
            activity.resultInfos.addView(itemView, layoutParams)
        }
    }

    /**
     * These keys are compared with pageName in addRecommendedItems to hide the entry for the
     * current page.
     */
    val batteryKey: String = "BATTERY"
    val boostKey: String = "BOOST"
    val cpuKey: String = "CPU"
    val junkKey: String = "JUNK"

    /**
     * Every lookup is scoped to drawerLayout. A call before onCreate assigns drawerLayout throws,
     * because the lateinit is still unset.
     */
    override fun <T : View?> findViewById(id: Int): T {
        return drawerLayout.findViewById(id)
    }

    lateinit var interstitialAd: AdLoader<Any>
    lateinit var nativeAd:AdLoader<Any>

    abstract val pageName: String

    /**
     * -1 means no background; onCreate applies the resource only when a subclass returns another
     * value.
     */
    open val backgroundResource: Int get() = -1

    abstract fun createScanningView(): View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_result)
        // Goes through super because the override above would read the still unset drawerLayout.
        drawerLayout = super.findViewById<View>(R.id.drawer_layout)
        windowTransfer = OverlayAttacher(drawerLayout)
        Utils.setTransparentStatusBar(this)
        Utils.setLightStatusBar(this, false)
        backgroundLayout = findViewById(R.id.drawer_layout)
        finishAnimation = findViewById(R.id.lottie_finish)
        titleView = findViewById(R.id.tv_app_name)
        resultTitleView = findViewById(R.id.tv_result_title)
        resultDescView = findViewById(R.id.tv_result_desc)
        backButton = findViewById(R.id.iv_back)
        backButton.setOnClickListener { onBackClicked(this@ResultBaseActivity, it) }
        resultScroll = findViewById(R.id.cl_result)
        resultHeader = findViewById(R.id.ll_header)
        resultInfos = findViewById(R.id.ll_infos)
        // createScanningView is called after the result views are bound, so a subclass can use
        // them here.
        scanningView = createScanningView()
        val scanningParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
        // Index 0 makes the scanning view the first child, so it is drawn beneath the result views
        // added by the layout.
        backgroundLayout.addView(scanningView, 0, scanningParams)
        if (backgroundResource != -1) {
            backgroundLayout.setBackgroundResource(backgroundResource)
        }
        if (PermissionUtils.isOverlayGranted(this)) {
            PermissionUtils.isAccessibilityEnabled(this)
        }
        val adContainer = findViewById<FrameLayout>(R.id.adContainer)

        val nativeAdLoader = AdFactory.create(3, "YOUR_NATIVE_AD_UNIT_ID") as ExpressAdLoader
        EventTracker.getInstance().logEvent("ad_u_load")
        @Suppress("UNCHECKED_CAST")
        nativeAd = nativeAdLoader as AdLoader<Any>
        // The interstitial is fetched right away with this activity. The native loader is only
        // created here.
        interstitialAd = AdFactory.create(1, "YOUR_INTERSTITIAL_AD_UNIT_ID").fetchAd(this) as AdLoader<Any>
        // initContent runs after the views and ads exist, so subclasses can use both.
        initContent()
        // For pageName "JUNK" this logs "junk_option_pv".
        EventTracker.getInstance().logEvent(pageName.lowercase(Locale.getDefault()) + "_option_pv")
        RatingHelper.requestReview()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the native loader that onCreate assigned.
        nativeAd.destroy()
    }

    abstract fun initContent()

    /**
     * Routes only the resource-id overload to the custom titleView, which must already be bound.
     */
    override fun setTitle(titleRes: Int) {
        titleView.setText(titleRes)
    }

    open val buttonBackground: Int get() = R.drawable.bg_item_primary

    /**
     * Calls that arrive after the activity is finishing or destroyed are ignored. A manual run
     * closes the screen. Any other run shows the result with the default arguments.
     */
    override fun onKillFinished(appInfoList: List<AppInfo>, manualTriggered: Boolean) {
        if (!isFinishing && !isDestroyed) {
            if (manualTriggered) {
                finish()
            } else {
                showResult(this@ResultBaseActivity)
            }
        }
    }

    /**
     * Cancellation leaves the screen unchanged.
     */
    override fun onCancelled() {
    }

    /**
     * Holds the result of the last addToWindow call. It stays false when either permission is
     * missing.
     */
    var transferDone = false

    lateinit var windowTransfer:OverlayAttacher

    // 启动窗口转移
    fun startWindowTransfer() {
        // The overlay is attached only when overlay and accessibility access are both granted.
        if (PermissionUtils.isOverlayGranted(this) && PermissionUtils.isAccessibilityEnabled(this)) {
            transferDone = windowTransfer.addToWindow()
        }
    }

    /**
     * When backAdEnabled is true, the first back press may be consumed by the review or dialog.
     * backAdShowed stops any further interception.
     */
    var backAdEnabled = false
    var backAdShowed = false

    override fun finish() {
        // The overlay view is removed before the activity closes. An exception during removal is
        // swallowed so that finishing continues.
        val transfer = windowTransfer
        if (transfer.attached) {
            try {
                transfer.windowManager.removeView(transfer.targetView)
            } catch (e: Exception) {
                // the view may not be attached to the window any more
            }
        }
        // Stops the running clean task with false before the activity actually closes.
        CleanTaskManager.getInstance(applicationContext).stopClean(false)
        super.finish()
    }

    override fun onBackPressed() {
        // The press is consumed only when showReviewOrDialog returns true; otherwise normal back
        // handling runs.
        if (backAdEnabled && !backAdShowed && RatingHelper.showReviewOrDialog(this, "result_")) {
            backAdShowed = true
            return
        }
        super.onBackPressed()
    }
}
