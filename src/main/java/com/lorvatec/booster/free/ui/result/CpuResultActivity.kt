/*
 * Shows the CPU cooling screen. initContent starts the window transfer, then launches
 * CleanTaskManager or KillManager on Dispatchers.Default according to transferDone, and starts a
 * 500 ms Handler loop through run. Each tick may raise BatteryMonitor's offset and cooling level
 * and redraws the temperature text. After eleven working ticks the loop sets mScanDone. tryFinish
 * needs mScanDone and, when transferDone is set, the onKillFinished(false) signal before it
 * records the CPU optimisation time.
 */
package com.lorvatec.booster.free.ui.result

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.clean.accessibility.AppInfo
import app.clean.accessibility.CleanTaskManager
import app.clean.accessibility.KillManager
import app.experiment.FunctionUsage
import app.optimize.OptimizationTimes
import app.battery.BatteryMonitor
import app.battery.BatteryUtils
import com.booster.free.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.math.pow
import kotlin.random.Random

class CpuResultActivity : ResultBaseActivity(), Runnable {

    private lateinit var mOpView: ConstraintLayout
    private lateinit var mTvCpu: TextView

    override fun onAppsKilled(appInfoList: List<AppInfo>, index: Int) {
        // Progress callbacks that arrive after the activity starts finishing are ignored.
        if (isFinishing || isDestroyed) {
            return
        }
        getString(R.string.battery_option, index + 1, appInfoList.size)
    }

    override val pageName: String
        get() = cpuKey

    override val buttonBackground: Int
        get() = R.drawable.bg_item_result_cpu

    override val primaryColor: Int
        get() = resources.getColor(R.color.result_cpu_primaryColor)

    override val backgroundResource: Int
        get() = R.drawable.bg_option_cpu

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.home_item_cpu)
    }


    override fun onDestroy() {
        // Removing the pending tick stops run from touching views after the activity is destroyed.
        mHandler.removeCallbacks(this)
        super.onDestroy()
    }

    override fun createScanningView(): View {
        mOpView = LayoutInflater.from(this).inflate(R.layout.op_cpu_bg, null) as ConstraintLayout
        mTvCpu = mOpView.findViewById(R.id.tv_cpu)
        return mOpView
    }


    override fun initContent() {

        startWindowTransfer()
        // transferDone is read after startWindowTransfer, so that call's outcome chooses between
        // the clean path and the kill path.
        if (transferDone) {
            lifecycleScope.launch(Dispatchers.Default) {
                val cleanTaskManager = CleanTaskManager.getInstance(this@CpuResultActivity)
                cleanTaskManager.startClean(this@CpuResultActivity, null)
            }
        } else {
            lifecycleScope.launch(Dispatchers.Default) {
                val killManager = KillManager.getInstance(this@CpuResultActivity)
                killManager.killByList(this@CpuResultActivity, null)
            }
        }

        mTvCpu.text = BatteryMonitor.readTemperature().format()

        mHandler = Handler()
        // The first tick runs 500 ms after content starts.
        mHandler.postDelayed(this, 500L)
    }

    private lateinit var  mHandler : Handler

    private var mScanTicks = 0
    private var mScanFinished = false
    private var mScanDone = false

    override fun run() {
        // Ticks 0 to 10 do work. The twelfth call, about 6 s in, ends the loop without
        // rescheduling.
        if (mScanTicks > 10) {
            mScanDone = true
            tryFinish()
            return
        }

        // lower the shown temperature step by step, less with every cooling round
        if (BatteryMonitor.coolingLevel < 10) {
            val batteryStatus = BatteryUtils.getBatteryStatus(FunctionUsage.Utils.appContext!!)
            if (batteryStatus != null && batteryStatus.temperature > 0) {
                // nextInt(2) yields 0 or 1.
                val random = Random(System.currentTimeMillis()).nextInt(2)
                val multi = when {
                    batteryStatus.temperature > 350 -> random + 4
                    batteryStatus.temperature > 300 -> random + 3
                    batteryStatus.temperature > 250 -> random + 2
                    else -> random + 1
                }
                // For example, with temperature 320 and random 1, multi is 4. At cooling level 0
                // this gives 0.85 × 4 = 3.4, which truncates to 3. At level 9 it gives about 0.79,
                // which truncates to 0.
                val multiTimes = 0.85f.pow(BatteryMonitor.coolingLevel + 1) * multi
                BatteryMonitor.tempOffset += multiTimes.toInt()
                BatteryMonitor.coolingLevel += 1
                BatteryMonitor.adjustments += -3
                // Each tick replaces message 1 and pushes it a full 60 s later.
                BatteryMonitor.handler.removeMessages(1)
                BatteryMonitor.handler.sendEmptyMessageDelayed(1, 60000)
            }
        }

        mTvCpu.text = BatteryMonitor.readTemperature().format()

        // The next tick is posted before the counter increments, so run keeps polling until the
        // limit check returns.
        mHandler.postDelayed(this, 500L)
        mScanTicks++
    }

    private fun tryFinish() {
        if(!mScanDone){
            return
        }
        // The same gate as the boost screen applies: when transferDone is set, the kill callback
        // must also have reported.
        if (transferDone && !mScanFinished) {
            return
        }
        setResult(Activity.RESULT_OK)
        OptimizationTimes.lastCpuOptimization.markNow()
        showResult(this)
    }

    override fun onKillFinished(appInfoList: List<AppInfo>, finished: Boolean) {
        if(isFinishing || isDestroyed){
            return
        }

        if(finished){
            super.onKillFinished(appInfoList, finished)
        }else{
            mScanFinished = true
            tryFinish()
        }
    }
}
