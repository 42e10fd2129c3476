/*
 * Runs the battery step of the result flow: three seconds after initContent, ScanStarter either
 * shows the result at once, when the last battery optimization has not expired, or starts an
 * optimization. If transferDone is true after startWindowTransfer, CleanTaskManager does the work
 * and reports back through onAppsKilled and onKillFinished. Otherwise the optimization app list is
 * loaded on Dispatchers.Default and KillManager.killByList is launched. Meanwhile scanNextApp
 * shows the apps one per call on the main thread and schedules ClearAppsRunnable after stepDelay.
 * appList, appCount, currentIndex and stepDelay are the state shared between ScanStarter and
 * scanNextApp.
 */
package com.lorvatec.booster.free.ui.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.clean.accessibility.AppInfo
import app.clean.accessibility.CleanTaskManager
import app.clean.accessibility.KillManager
import app.clean.accessibility.PackageScanner
import app.optimize.OptimizationTimes
import app.boost.applist.BatteryClearCoroutine
import app.boost.applist.ClearAppsRunnable
import com.booster.free.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BatteryResultActivity : ResultBaseActivity() {

    lateinit var mOpView: ConstraintLayout
    lateinit var mIvIcon: ImageView
    lateinit var mIvApp: ImageView
    lateinit var mTvDoing: TextView
    lateinit var mTvDoingIndex: TextView
    lateinit var mTvDoingApp: TextView
    lateinit var appList: List<AppInfo>
    /**
     * Position of the next app scanNextApp shows; only scanNextApp changes it, by incrementing.
     */
    var currentIndex = 0
    /**
     * Set in ScanStarter to totalDuration divided by the list size, floored at 500 ms: 5 apps give
     * 2000 ms, 40 apps give 250 ms, raised to 500.
     */
    var stepDelay = 0L
    val totalDuration = 10000L
    /**
     * Stays -1 until a non-empty list is loaded; scanNextApp stops once currentIndex reaches it.
     */
    var appCount: Int = -1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.home_item_battery)
    }


    override val backgroundResource
        get() = R.drawable.bg_option_battery
    override val buttonBackground
        get() = R.drawable.bg_item_result_battery
    override val primaryColor
        get() = resources.getColor(R.color.result_battery_primaryColor)
    override val pageName
        get() = batteryKey

    override fun createScanningView(): View {
        mOpView = LayoutInflater.from(this).inflate(
                R.layout.op_battery_bg,
                null
        ) as ConstraintLayout
        mIvIcon = mOpView.findViewById(R.id.iv_icon)
        mIvApp = mOpView.findViewById(R.id.iv_app)
        mTvDoing = mOpView.findViewById(R.id.tv_doing)
        mTvDoingIndex = mOpView.findViewById(R.id.tv_doing_index)
        mTvDoingApp = mOpView.findViewById(R.id.tv_doing_name)
        return mOpView
    }

    override fun initContent() {
        mTvDoing.setText(R.string.battery_scanning)
        // Posting on mIvApp runs ScanStarter on the main thread after 3000 ms.
        mIvApp.postDelayed(ScanStarter(), 3000L)
    }

    override fun onAppsKilled(appInfoList: List<AppInfo>, index: Int) {
        val packageName = appInfoList[index].packageName
        if (isFinishing || isDestroyed) return
        // The first app replaces the scanning icon and text with the per-app icon; later calls
        // only update text and image.
        if (index == 0) {
            mIvIcon.visibility = View.INVISIBLE
            mIvApp.visibility = View.VISIBLE
            mTvDoing.visibility = View.INVISIBLE
        }
        val appInfo = appInfoList[index]
        // index is zero-based, so the third of 8 apps passes 3 and 8 to battery_option.
        mTvDoingIndex.text = getString(R.string.battery_option, index + 1, appInfoList.size)
        mTvDoingApp.setText(appInfo.appName)
        mIvApp.setImageDrawable(appInfo.appIcon)
    }

    override fun onKillFinished(appInfoList: List<AppInfo>, appAccessibilityKilled: Boolean) {
        if (isFinishing || isDestroyed) return
        // When accessibility did the killing, the base class handles completion. Otherwise the
        // optimization time is stamped here and the result is shown directly.
        if (appAccessibilityKilled) {
            super.onKillFinished(appInfoList, appAccessibilityKilled)
        } else {
            OptimizationTimes.lastBatteryOptimization.markNow()
            showResult(this)
        }
    }

    inner class ScanStarter : Runnable {
        override fun run() {
            if (isFinishing || isDestroyed) return
            // An unexpired timestamp means a recent optimization, so the result is shown without
            // scanning.
            if (!OptimizationTimes.lastBatteryOptimization.isExpired()) {
                showResult(this@BatteryResultActivity)
                return
            }
            startWindowTransfer()
            // transferDone is read right after startWindowTransfer, and its value picks the path.
            if (transferDone) {
                this@BatteryResultActivity.lifecycleScope.launch(Dispatchers.Default) {
                    CleanTaskManager.getInstance(this@BatteryResultActivity)
                        .startClean(this@BatteryResultActivity, null)
                }
            } else {
                this@BatteryResultActivity.lifecycleScope.launch(Dispatchers.Default) {
                    // appList is assigned on a background thread; main-thread reads happen only
                    // through the posts below.
                    appList = PackageScanner.getOptimizationAppList()
                    // Launched as its own coroutine so the list display does not wait for the
                    // kill; it gets a mutable copy of the list.
                    this@BatteryResultActivity.lifecycleScope.launch(Dispatchers.Default) {
                        KillManager.getInstance(this@BatteryResultActivity).killByList(
                            this@BatteryResultActivity, appList.toMutableList()
                        )
                    }
                    if (appList.isEmpty()) {
                        // View work is posted back to the main thread, since this block runs on
                        // Dispatchers.Default.
                        mIvIcon.post {
                            showResult(this@BatteryResultActivity)
                        }
                    } else {
                        appCount = appList.size
                        // appCount is set before scanNextApp is posted, so its end check sees the
                        // real size.
                        stepDelay = maxOf(totalDuration / appList.size, 500L)
                        mIvIcon.post {
                            scanNextApp(this@BatteryResultActivity)
                        }

                    }
                }

            }
        }
    }

    // Shows the next app and schedules the following step; shows the result once every app is done
    fun scanNextApp(activity: BatteryResultActivity) {
        // With 3 apps, calls at indices 0, 1 and 2 show them, and the call at 3 stamps the time
        // and shows the result.
        if (currentIndex >= appCount) {
            OptimizationTimes.lastBatteryOptimization.markNow()
            showResult(this)
            return
        }

        if (currentIndex == 0) {
            mIvIcon.visibility = View.INVISIBLE
            mIvApp.visibility = View.VISIBLE
            mTvDoing.visibility = View.INVISIBLE
        }
        val appInfo = appList[currentIndex]
        mTvDoingIndex.text = getString(R.string.battery_option, currentIndex + 1, appCount)
        mTvDoingApp.setText(appInfo.appName)
        mIvApp.setImageDrawable(appInfo.appIcon)
        // The per-app BatteryClearCoroutine runs in lifecycleScope, which is cancelled when the
        // activity is destroyed.
        activity.lifecycleScope.launch(block = BatteryClearCoroutine(activity, appInfo))
        // Incremented before scheduling ClearAppsRunnable, so the next step sees the following
        // index.
        currentIndex++
        mIvIcon.postDelayed(ClearAppsRunnable(activity), stepDelay)
    }
}
