/*
 * Lists apps with their per-app receive and send rates, next to the overall rates and the Wi-Fi
 * SSID. onCreate registers with the shared SpeedMonitor singleton, sets its interval to
 * minIntervalMs, and loads the NetAppInfo list on the IO dispatcher before filling the adapter.
 * Each onBytesChanged writes fresh per-uid rates into the NetAppInfo objects the adapter holds and
 * redraws the rows, and onTextChanged copies the monitor's overall texts. onDestroy sets the
 * interval to maxIntervalMs and unregisters, and finish detaches the overlay created in onCreate.
 */
package com.lorvatec.booster.free.ui.result

import android.Manifest
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.net.speed.SpeedMonitor
import app.boost.applist.NetAppInfo
import app.boost.applist.NetManagerFinishListener
import app.boost.applist.OverlayAttacher
import app.boost.applist.WifiPermissionCallback
import com.app.common.permission.PermissionRequest
import com.app.common.permission.PermissionRequests
import app.experiment.FunctionUsage
import com.booster.free.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.prefs.PrefsProvider

/**
 * 联网管理
 */
class NetManagerActivity : AppCompatActivity(), SpeedMonitor.SpeedListener {

    private lateinit var ssidView: TextView
    private lateinit var rxSpeedView: TextView
    private lateinit var txSpeedView: TextView
    private lateinit var recyclerView: RecyclerView
    /**
     * Stays null until the background load finishes; the speed callbacks use this to tell that
     * there is nothing to update yet.
     */
    var appList: List<NetAppInfo>? = null
    /**
     * This is set only in the same block as appList, so it is read only after appList has been
     * seen as non-null.
     */
    lateinit var adapter: AppAdapter
    /**
     * Wraps the content view in onCreate. finish removes its target view from the WindowManager if
     * it is still attached.
     */
    var floatWindow: OverlayAttacher? = null
    private lateinit var progressBar: ProgressBar

    override fun finish() {
        super.finish()
        val overlay = floatWindow
        // Removal runs after super.finish and only when the overlay is attached. Any Exception it
        // throws is caught, so finish still returns normally.
        if (overlay != null && overlay.attached) {
            try {
                overlay.windowManager.removeView(overlay.targetView)
            } catch (e: Exception) {
                // failures while detaching the overlay are ignored
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_net_manager)

        floatWindow = OverlayAttacher(findViewById(android.R.id.content))

        FunctionUsage.Utils.setTransparentStatusBar(this)
        FunctionUsage.Utils.setLightStatusBar(this, false)
        FunctionUsage.Utils.applyStatusBarPadding(findViewById(R.id.cl_title))
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(NetManagerFinishListener(this))
        findViewById<TextView>(R.id.tv_title).setText(R.string.home_item_net_speed)

        ssidView = findViewById(R.id.ssidView)
        progressBar = findViewById(R.id.progressBar)
        rxSpeedView = findViewById(R.id.rxSpeedView)
        txSpeedView = findViewById(R.id.txSpeedView)
        recyclerView = findViewById(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        ssidView.text = PrefsProvider.ssid()

        // PermissionRequests.init runs before a request is built. Only coarse location is asked
        // for here, and a WifiPermissionCallback holding this activity receives the result.
        PermissionRequests.init()
        val builder = PermissionRequest.Builder(this, null)
        builder.permissions = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION)
        builder.callback = WifiPermissionCallback(this)
        builder.requestCode = 0
        builder.mode = 0
        builder.build().request()

        // The monitor is the same singleton NetSpeedActivity uses, so the interval set here stays
        // in force until something changes it again, as onDestroy does.
        SpeedMonitor.getInstance().addListener(this)
        val monitor = SpeedMonitor.getInstance()
        monitor.intervalMs = monitor.minIntervalMs

        // lifecycleScope cancels this work when the activity is destroyed. loadAll runs on IO, and
        // the rest resumes on the main dispatcher, where touching the views is allowed.
        lifecycleScope.launch {
            val list = withContext(Dispatchers.IO) { NetAppInfo.loadAll(this@NetManagerActivity) }
            appList = list
            adapter = AppAdapter(list)
            progressBar.visibility = View.GONE
            recyclerView.adapter = adapter
        }

    }

    override fun onDestroy() {
        val monitor = SpeedMonitor.getInstance()
        // Restores maxIntervalMs before removing the listener and before super.onDestroy.
        monitor.intervalMs = monitor.maxIntervalMs
        SpeedMonitor.getInstance().removeListener(this)
        super.onDestroy()
    }

    /** Each update samples every listed app's counters again, so the rows show the current rates. */
    override fun onBytesChanged(rxBytes: Long, txBytes: Long) {
        // Callbacks that arrive while the activity is closing are dropped, so no view work runs on
        // a finishing screen.
        if (isFinishing || isDestroyed) {
            return
        }
        val monitor = SpeedMonitor.getInstance()
        appList?.let { list ->
            list.forEach { it.rxSpeed = monitor.uidRxSpeed(it.appInfo.uid); it.txSpeed = monitor.uidTxSpeed(it.appInfo.uid) }
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * The rxSpeed and txSpeed arguments are not used; the texts are read again from the monitor.
     */
    override fun onTextChanged(rxSpeed: String, txSpeed: String) {
        if (isFinishing || isDestroyed) {
            return
        }
        rxSpeedView.text = SpeedMonitor.getInstance().rxSpeedText
        txSpeedView.text = SpeedMonitor.getInstance().txSpeedText
    }

    /**
     * toMutableList copies the list but not its items. The rates written into appList's NetAppInfo
     * objects therefore show up in these rows on the next notifyDataSetChanged.
     */
    class AppAdapter(data: List<NetAppInfo>) : BaseQuickAdapter<NetAppInfo, BaseViewHolder>(
        R.layout.item_net_speed_app_list,
        data.toMutableList()
    ) {

        override fun convert(holder: BaseViewHolder, item: NetAppInfo) {
            holder.setText(R.id.app_name, item.appInfo.appName)
            holder.setImageDrawable(R.id.app_icon, item.appInfo.appIcon)
            holder.setText(R.id.rxView, item.rxSpeed)
            holder.setText(R.id.txView, item.txSpeed)
            // Puts the row's NetAppInfo on actionView's tag, so code that reads this view's tag
            // gets the item of its row.
            holder.getView<View>(R.id.actionView).tag = item
        }
    }
}
