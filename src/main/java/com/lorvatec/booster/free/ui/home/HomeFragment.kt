/*
 * Home screen fragment that shows RAM usage (a wave view plus a circular progress view), storage
 * usage, a battery temperature bar, a battery icon and a junk-size badge. refreshDeviceStats reads
 * the stats, animates the views and re-posts refreshRunnable on headerView every 3 s. onResume
 * restarts that loop, while onPause and onStop cancel it. Tiles open result activities with
 * request codes 1000 (junk), 1002 (boost), 1003 (battery) and 1004 (cpu). The junk badge is driven
 * by JunkFinder's onProgress callback.
 */
package com.lorvatec.booster.free.ui.home

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.os.StatFs
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.experiment.EventTracker
import app.optimize.OptimizationTimes
import app.battery.BatteryUtils
import app.battery.BatteryMonitor
import app.junk.JunkFinder
import app.junk.SizeFormatter
import app.fragment.base.BaseFragment
import app.home.tasks.FragmentStartCoroutine
import app.home.tasks.ScaleTouchListener
import com.airbnb.lottie.LottieAnimationView
import com.booster.free.R
import com.lorvatec.booster.free.ui.home.view.CircularProgressView
import com.lorvatec.booster.free.ui.home.view.HBLevelView
import com.lorvatec.booster.free.ui.home.view.WaveViewNew
import com.lorvatec.booster.free.ui.result.BatteryResultActivity
import com.lorvatec.booster.free.ui.result.BoostResultActivity
import com.lorvatec.booster.free.ui.result.CpuResultActivity
import com.lorvatec.booster.free.ui.result.JunkResultActivity
import com.lorvatec.booster.free.ui.settings.SettingActivity
import com.lorvatec.booster.free.ui.settings.permission.PermissionActivity
import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException
import kotlin.random.Random
import unnamed.HomeItemClickListener
import kotlinx.coroutines.launch

/**
 * 首页Fragment
 */
class HomeFragment : BaseFragment(), View.OnClickListener ,JunkFinder.ScanCallback{

    lateinit var headerView: View
    lateinit var storageText: TextView
    lateinit var storageBar: HBLevelView
    lateinit var cpuText: TextView
    lateinit var cpuBar: HBLevelView
    lateinit var batteryIcon: ImageView
    lateinit var lottieRipple: LottieAnimationView
    var junkSizeText: TextView? = null
    var memoryLayout: ConstraintLayout? = null
    var waveView: WaveViewNew? = null
    var memoryProgress: CircularProgressView? = null

    /**
     * There is a single instance so that removeCallbacks can cancel the exact pending post before
     * a new one is queued, which keeps at most one refresh loop alive.
     */
    val refreshRunnable = object : Runnable {

        override fun run() {
            refreshDeviceStats()
        }

    }

    /**
     * Stays 0 until first needed, then is fixed for the life of this fragment instance, so the
     * reduced level does not jitter between refreshes.
     */
    var levelOffset = 0f


    @SuppressLint("SetTextI18n")
    fun refreshDeviceStats() {

        // When the fragment is not attached, it only reschedules itself for 3 s later and reads
        // nothing.
        if (context == null) {
            headerView.removeCallbacks(refreshRunnable)
            headerView.postDelayed(refreshRunnable, 3000)
            return
        }

        var level = 0.0

        val activityManager = this.requireContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memInfo)


        // Free and total memory are scaled by the same SizeFormatter.unitFactor(1, 1048576), so
        // only their ratio matters for level.
        var freeMemory: Double = (if (memInfo.availMem <= 0) 0L else (memInfo.availMem * SizeFormatter.unitFactor(
            1,
            1048576
        )).toLong()).toDouble()
        var totalMemory: Long = 0

        var context = requireContext()
        if (context != null) {
            var memTotal = 0L
            try {
                BufferedReader(FileReader("/proc/meminfo"), 8192).apply {
                    // The first line of /proc/meminfo looks like "MemTotal: 3891234 kB". Splitting
                    // on whitespace puts the kB count at parts[1], which is then multiplied by
                    // 1024 to get bytes.
                    val parts = readLine().split("\\s+".toRegex()).toTypedArray()
                    for (part in parts) {
                    }
                    memTotal = parts[1].toLong().toInt() * 1024L
                    close()
                }
            } catch (e: IOException) {
            }

            totalMemory =  if (memTotal <= 0) 0 else (memTotal * SizeFormatter.unitFactor(
                1,
                1048576
            )).toLong()
        }

        // level is the used fraction. For example, 1.5 GB free of 4 GB total gives 1-0.375=0.625.
        // If total stays 0 and free is positive, the division yields infinity and level ends up
        // negative, which the clamp below handles.
        level = freeMemory / totalMemory
        level = 1 - level


        if (!OptimizationTimes.lastOptimization.isExpired()) {
            if (levelOffset == 0f) {
                // nextBits(24)/2^24 falls in [0,1). Dividing by 15 and adding 0.05 gives an offset
                // between 0.05 and about 0.117. This offset is subtracted only while the last
                // optimization has not expired.
                levelOffset = (Random(System.currentTimeMillis()).nextBits(24)/ (1f* 0x1000000)/15+0.05f)
            }
            level -= levelOffset
        }

        // A negative level is clamped up to 0.1, not to 0.
        if (level < 0) {
            level = 0.1
        }

        headerView.postDelayed({
            waveView?.run {
                val targetLevel = level.toFloat()
                // The endless wave-shift animation (3 s per loop) is created once and reused. The
                // level animation, by contrast, is replaced on every refresh.
                if (waveAnimator == null) {
                    val waveAnimator = ObjectAnimator.ofFloat(this, "waveShiftRatio", waveShiftRatio, 1.0f)
                    waveAnimator.repeatCount = ObjectAnimator.INFINITE
                    waveAnimator.duration = 3000L
                    waveAnimator.interpolator = LinearInterpolator()
                    waveAnimator.start()
                    this.waveAnimator = waveAnimator
                }
                // Refreshes come every 3 s while a level animation lasts 5 s, so the old one is
                // usually still running. Cancelling it and starting from the current
                // waterLevelRatio moves the water smoothly without a jump.
                this.levelAnimator?.cancel()

                val levelAnimator = ObjectAnimator.ofFloat(this, "waterLevelRatio", waterLevelRatio, targetLevel)
                levelAnimator.duration = 5000
                levelAnimator.interpolator = DecelerateInterpolator()
                levelAnimator.start()
                this.levelAnimator = levelAnimator

            }

            memoryProgress?.run {
                // The fraction becomes a percentage, for example 0.625 → 62. The view is only
                // animated when that percentage differs from its current progress.
                val toValue = (level.toFloat() * 100).toInt()

                val current = this.progress

                if (toValue != current) {
                    val valueAnimator = ValueAnimator.ofInt(current, toValue)
                    valueAnimator.addUpdateListener { this.updateProgress(it) }
                    valueAnimator.interpolator = AccelerateDecelerateInterpolator()
                    valueAnimator.duration = 1500
                    valueAnimator.start()
                }
            }

        }, 500)

        // -1 marks a failed StatFs read. If either read fails, the text shows "--/--" and the bar
        // is left unchanged.
        var availableBytes = -1L
        var totalBytes = -1L



        try {
            val stat = StatFs(Environment.getExternalStorageDirectory().path)
            availableBytes = stat.blockSize * (stat.availableBlocks).toLong()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val stat = StatFs(Environment.getExternalStorageDirectory().path)
            totalBytes = stat.blockSize * (stat.blockCount).toLong()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (availableBytes == -1L  || totalBytes == -1L) {
            storageText.text = "--/--"
        } else {
            val usedBytes = totalBytes - availableBytes
            storageText.text = "${SizeFormatter.formatCompact(usedBytes, SizeFormatter.SizeUnit.B)}/${SizeFormatter.formatCompact(totalBytes, SizeFormatter.SizeUnit.B)}"
            // The bar takes a percentage. For example, 48 GB used of 64 GB gives 75.
            storageBar.setProgress(usedBytes.toFloat() / totalBytes * 100)
        }

        val temperature = BatteryMonitor.readTemperature()

        cpuText.text = temperature.format()

        // The bar is fed the battery temperature in degrees Celsius directly, not a percentage.
        cpuBar.setProgress(temperature.celsius.toFloat())

        // The pending run is removed before posting again, so calling this method from several
        // places never stacks two loops.
        headerView?.removeCallbacks(refreshRunnable)

        headerView?.postDelayed(refreshRunnable, 3000)

    }

    @SuppressLint("SetTextI18n")
    override fun onProgress(size: Long, result: JunkFinder.ScanResult) {
        junkSizeText?.run {
            // The badge is shown only when the last junk optimization has expired and the scanned
            // size is above 52428800 bytes (50 MiB). Otherwise it is hidden, and a miss event is
            // logged when the size alone was too small.
            if (OptimizationTimes.lastJunkOptimization.isExpired()) {
                if (size > 52428800L) {
                    EventTracker.getInstance().logEvent("reminder_home_junk")

                    visibility = View.VISIBLE

                    val formatted = SizeFormatter.formatWithUnit(size, 1)

                    // Any decimal part is dropped. For example, a number "123.4" with unit "MB" is
                    // shown as "123 MB".
                    if (formatted.number.contains(".")) {
                        text = "${formatted.number.split(".")[0]} ${formatted.unit}"
                    } else {
                        text = "${formatted.number} ${formatted.unit}"
                    }

                } else {
                    EventTracker.getInstance().logEvent("reminder_home_junk_miss")
                    visibility = View.INVISIBLE
                }
            } else {
                visibility = View.INVISIBLE
            }
        }
    }

    override fun onPause() {
        super.onPause()

        headerView?.removeCallbacks(refreshRunnable)
    }

    override fun onResume() {
        super.onResume()

        // Removing first prevents a second loop when the fragment resumes while a post is still
        // queued.
        headerView?.removeCallbacks(refreshRunnable)

        headerView?.postDelayed(refreshRunnable, 3000)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val root: View = inflater.inflate(R.layout.main_fragment_home_new, container, false)

        headerView = root.findViewById(R.id.ll_header)

        memoryProgress = root.findViewById(R.id.cp_view)
        // maxValue is the total RAM in bytes from ActivityManager. The linked text views show the
        // progress value and the total.
        memoryProgress?.run {
            progressText = root.findViewById(R.id.tv_ram_value)
            totalText = root.findViewById(R.id.tv_memory)
            try {
                val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                val memInfo = ActivityManager.MemoryInfo()
                activityManager.getMemoryInfo(memInfo)
                maxValue = memInfo.totalMem
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        storageText = root.findViewById(R.id.tv_storage)
        storageBar = root.findViewById(R.id.pb_storage)

        cpuText = root.findViewById(R.id.tv_cpu)
        cpuBar = root.findViewById(R.id.pb_cpu)


        batteryIcon = root.findViewById(R.id.ic_battery_icon)

        lottieRipple = root.findViewById(R.id.lt_ripple)

        // lottieRipple.playAnimation() runs 3 s after the view is created.
        lottieRipple.postDelayed({
            lottieRipple.playAnimation()
        }, 3000)


        memoryLayout = root.findViewById(R.id.cl_memory)

        // Each tile starts its result activity 200 ms after the click, inside activity?.run, so
        // nothing launches if the fragment has been detached by then.
        memoryLayout?.run {
            // 设置触摸监听器
            this.setOnTouchListener(ScaleTouchListener(this, 0.80f, 150))

            // 设置点击事件
            this.setOnClickListener { view ->
                view.postDelayed(
                    {
                        EventTracker.getInstance().logEvent("home_item_boost_n_click")
                        activity?.run {
                            startActivityForResult(Intent(context, BoostResultActivity::class.java), 1002)
                        }
                    }, 200
                )
            }
        }
        waveView = root.findViewById(R.id.wv_info)

        junkSizeText = root.findViewById(R.id.tv_junk_size)


        // cl_storage and cv_junk_clean log the same event and open JunkResultActivity with the
        // same request code 1000.
        root.findViewById<View>(R.id.cl_storage).setOnClickListener { view ->
            view.postDelayed(
                {
                    EventTracker.getInstance().logEvent("home_item_junk_n_click")
                    activity?.run {
                        startActivityForResult(Intent(context, JunkResultActivity::class.java), 1000)
                    }
                }, 200
            )
        }

        root.findViewById<View>(R.id.cl_cpu).setOnClickListener { view ->
            view.postDelayed(
                {
                    EventTracker.getInstance().logEvent("home_item_cpu_n_click")
                    activity?.run {
                        startActivityForResult(Intent(context, CpuResultActivity::class.java), 1004)
                    }
                }, 200
            )
        }

        root.findViewById<View>(R.id.cv_junk_clean).setOnClickListener { view ->
            view.postDelayed(
                {
                    EventTracker.getInstance().logEvent("home_item_junk_n_click")
                    activity?.run {
                        startActivityForResult(Intent(context, JunkResultActivity::class.java), 1000)
                    }
                }, 200
            )
        }

        root.findViewById<View>(R.id.cv_phone_boost).setOnClickListener { view ->
            view.postDelayed(
                {
                    EventTracker.getInstance().logEvent("home_item_boost_n_click")
                    activity?.run {
                        startActivityForResult(Intent(context, BoostResultActivity::class.java), 1002)
                    }
                }, 200
            )
        }

        root.findViewById<View>(R.id.cv_battery_saver).setOnClickListener { view ->
            view.postDelayed(
                {
                    EventTracker.getInstance().logEvent("home_item_battery_n_click")
                    activity?.run {
                        startActivityForResult(Intent(context, BatteryResultActivity::class.java), 1003)
                    }
                }, 200
            )
        }

        root.findViewById<View>(R.id.cv_file_manager).setOnClickListener(HomeItemClickListener(0, this))

        // The first read happens right away. This call also queues the next one 3 s later, which
        // onResume then removes and re-posts.
        refreshDeviceStats()

        val batteryLevel = BatteryUtils.getBatteryLevel(context)

        // Branches are checked from the top, so the first threshold reached wins. For example, a
        // level of 0.75 gets the 80 icon. A negative level matches no branch and keeps the
        // layout's default image.
        when {
            batteryLevel >= 0.9f -> {
                batteryIcon.setImageResource(R.drawable.ic_rec_battery_100)
            }
            batteryLevel >= 0.7f -> {
                batteryIcon.setImageResource(R.drawable.ic_rec_battery_80)
            }
            batteryLevel >= 0.5f -> {
                batteryIcon.setImageResource(R.drawable.ic_rec_battery_60)
            }
            batteryLevel >= 0.3f -> {
                batteryIcon.setImageResource(R.drawable.ic_rec_battery_40)
            }
            batteryLevel >= 0.1f -> {
                batteryIcon.setImageResource(R.drawable.ic_rec_battery_20)
            }
            batteryLevel >= 0f -> {
                batteryIcon.setImageResource(R.drawable.ic_rec_battery_0)
            }
        }

        return root
    }

    override fun onItem(path: String, size: Long, result: JunkFinder.ScanResult) {
    }

    override fun onClick(v: View) {
        // Only iv_setting and iv_warring are handled; other ids are ignored. The permission screen
        // is opened with request code 1001 and false.
        when(v.id) {
            R.id.iv_setting -> {
                SettingActivity.launch(requireActivity())
            }
            R.id.iv_warring -> {
                PermissionActivity.launch(requireContext(), 1001, false)
            }
        }
    }

    /**
     * fragment start
     */
    override fun onStart() {
        super.onStart()

    }

    /**
     * fragment stop
     */
    override fun onStop() {
        super.onStop()

        // The refresh loop also stops here, in addition to onPause, so no stats are read while the
        // fragment is stopped.
        headerView?.removeCallbacks(refreshRunnable)

    }

    /**
     * Runs on each start (BaseFragment), so the junk badge is scanned again when a screen started
     * from the home returns, e.g. hidden after a clean.
     */
    override fun refreshData() {
        // Does nothing when the fragment is not attached. Otherwise it runs FragmentStartCoroutine
        // on this fragment's lifecycleScope, passing the context and this fragment.
        context?.run {
            lifecycleScope.launch {
                FragmentStartCoroutine(this@run, this@HomeFragment).start()
            }
        }
    }
}
