/*
 * Shows the boost screen: a scanning view counts killed apps, then initContent loads the
 * optimisation app list once, drops packages in WhiteListManager's set and passes the rest to a
 * single BoostAppListFragment. On the first run where a remaining package contains a default white
 * prefix, a one-time dialog lists those apps and can open WhiteListActivity. That screen is
 * started with request code 1, and an OK result reruns initContent against the cached list.
 * tryFinish waits for mPendingFinish and, when transferDone is set, for onKillFinished(false)
 * before it records the optimisation time and shows the result.
 */
package com.lorvatec.booster.free.ui.result

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.clean.accessibility.AppInfo
import app.clean.accessibility.PackageScanner
import app.core.base.widget.dialog.ConfirmDialog
import app.boost.applist.BoostAppListFragment
import app.optimize.OptimizationTimes
import app.optimize.WhiteListManager
import app.optimize.WhiteListPatterns
import com.airbnb.lottie.LottieAnimationView
import com.booster.free.R
import com.lorvatec.booster.free.MainApp
import kotlinx.coroutines.launch

class BoostResultActivity: ResultBaseActivity(){

    lateinit var mOpView: ConstraintLayout
    lateinit var mLottieBgView: LottieAnimationView

    lateinit var mTvDoing : TextView

    var mResultFragment : BoostAppListFragment? = null
    private var mAppInfoList: List<AppInfo>? = null

    @SuppressLint("SetTextI18n")
    override fun onAppsKilled(appInfoList: List<AppInfo>, index: Int) {
        // index is zero-based, so with five apps the first kill shows "1 / 5".
        mTvDoing.text = "${index+1} / ${appInfoList.size}"
    }

    override val pageName: String
        get() = boostKey

    override val primaryColor: Int
        get() = mColorPrimary

    lateinit var mWhiteListActionView : TextView

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 1 is the whitelist screen, and only an OK result re-filters the list. Request 2
        // refreshes the super-boost button whatever the result code.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            initContent()
        }else if (requestCode == 2){
            mResultFragment?.updateSuperBoostVisibility()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.home_item_boost)
        mWhiteListActionView = findViewById(R.id.white_list_action)
        mWhiteListActionView.setOnClickListener {
            startActivityForResult(Intent(this, WhiteListActivity::class.java), 1)
        }
        // The message stays empty until initContent fills it in just before show(). The positive
        // button reuses request code 1, so a change to the whitelist refreshes the list.
        mConfirmDialog = ConfirmDialog(this).apply {
            setCancelable(false)
            message = ""
            setPositiveButton(R.string._history_add_app_ok, DialogInterface.OnClickListener { _, _ ->
                startActivityForResult(Intent(this@BoostResultActivity, WhiteListActivity::class.java), 1)
                dismiss()
            })
            setNegativeButton(R.string._history_add_app_cancel, DialogInterface.OnClickListener { _, _ ->
                dismiss()
            })
        }
    }

    override fun createScanningView(): View {
        mOpView = LayoutInflater.from(this).inflate(R.layout.op_boost_bg, null) as ConstraintLayout
        mLottieBgView = mOpView.findViewById(R.id.lottie_bg)
        // mTvDoing must be assigned here before onAppsKilled writes progress into it.
        mTvDoing = mOpView.findViewById(R.id.tv_doing_index)
        return mOpView
    }

    @SuppressLint("StringFormatInvalid")
    override fun initContent() {
        var result = mResultFragment
        // An existing fragment is reused, so a repeated initContent call, such as after the
        // whitelist returns, never adds a second fragment to the container.
        if(result == null) {
            result = BoostAppListFragment().apply {
                arguments = Bundle().apply { }
            }
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(R.id.container, result)
            transaction.commit()
        }
        mResultFragment = result
        lifecycleScope.launch {
            // The scan runs only once and its result is cached, so later calls just re-apply the
            // current white set.
            if (mAppInfoList == null) {
                mAppInfoList = PackageScanner.getOptimizationAppList()
            }
            mAppInfoList?.let { list ->
                val whiteList = WhiteListManager.whiteSet!!
                val list = list.filterNot { app -> whiteList.contains(app.packageName) }.toMutableList()
                if (list.isEmpty()) {
                    // 3 seconds later show result
                    findViewById<View>(R.id.container).postDelayed({
                        mResultFragment?.showAppList(list)
                    }, 3000L)
                } else {
                    // The flag is written only when a dialog is actually shown. If no app matches
                    // a prefix, the check runs again next time.
                    if (!MainApp.getPreferences().getBoolean("show_add_white_list", false)) {
                        val stringBuilder = StringBuilder()
                        list.forEach { app ->
                            // each app is listed at most once
                            var matched = false
                            WhiteListPatterns.defaultWhitePrefixes.forEach {
                                if (!matched && app.packageName.contains(it)) {
                                    if (stringBuilder.isNotEmpty()) {
                                        stringBuilder.append(", ")
                                    }
                                    // Names are quoted and comma-separated, so two matching apps
                                    // give "A", "B" inside the formatted message.
                                    stringBuilder.append("\"").append(app.appName).append("\"")
                                    matched = true
                                }
                            }
                        }
                        if (stringBuilder.isNotEmpty()) {
                            MainApp.getPreferences().edit().putBoolean("show_add_white_list", true).apply()
                            mConfirmDialog.message = resources.getString(R.string._accessibility_ignore_title, stringBuilder.toString())
                            mConfirmDialog.show()
                        }
                    }
                    // The list is shown at once, with the dialog, if any, on top of it.
                    mResultFragment?.showAppList(list)
                }
            }
        }
    }

    private lateinit var mConfirmDialog : ConfirmDialog

    var mCheckedCount = 0
    var mTotalCount = 0
    private var mScanFinished = false

    /**
     * Both this flag and the scan state must be set before tryFinish continues.
     */
    var mPendingFinish = false

    fun tryFinish() {
        if(!mPendingFinish){
            return
        }
        // With transferDone set, finishing also waits until onKillFinished reports false.
        if (transferDone && !mScanFinished) {
            return
        }
        setResult(Activity.RESULT_OK)
        OptimizationTimes.lastOptimization.markNow()
        showResult(this)
    }

    override fun onKillFinished(appInfoList: List<AppInfo>, finished: Boolean) {
        if(isFinishing || isDestroyed){
            return
        }

        if(finished){
            // A true flag goes to the base handling, while false marks the scan finished and
            // retries tryFinish.
            super.onKillFinished(appInfoList, finished)
        }else{
            mScanFinished = true
            tryFinish()
        }
    }

    /**
     * These are ARGB colour values, and mColorPrimary backs primaryColor.
     */
    val mColorEnd = 0xffe96565.toInt()
    val mColorMid = 0xffeeb854.toInt()
    val mColorStart = 0xff68b85e.toInt()
    val mColorPrimary = 0xff0178ff.toInt()

}
