/*
 * Shows the Wi-Fi SSID, the overall receive and send rates, and a RingView fed with combined
 * traffic, and can open NetManagerActivity. onCreate fills the ring's scale, registers with the
 * shared SpeedMonitor and sets its interval to minIntervalMs, then asks for location permission.
 * onBytesChanged moves the ring to the sum of both counts, and onTextChanged copies the monitor's
 * rate texts. onDestroy sets the interval to maxIntervalMs and unregisters.
 */
package com.lorvatec.booster.free.ui.result

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.net.speed.SpeedMonitor
import app.boost.applist.NetSpeedFinishListener
import app.boost.applist.WifiPermissionCallback
import com.app.common.permission.PermissionRequest
import com.app.common.permission.PermissionRequests
import app.experiment.EventTracker
import app.experiment.FunctionUsage
import com.lorvatec.booster.free.ui.view.RingView
import com.booster.free.R
import app.prefs.PrefsProvider

class NetSpeedActivity : AppCompatActivity(), SpeedMonitor.SpeedListener {

    private lateinit var ssidView: TextView
    private lateinit var rxSpeedView: TextView
    private lateinit var txSpeedView: TextView
    private lateinit var ringView: RingView
    /**
     * Holds the ring's scale points, each pairing a raw value with its label. onCreate hands the
     * whole list to ringView.valueList.
     */
    private var speedLevels = ArrayList<RingView.ValueEntry>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_net_speed)
        FunctionUsage.Utils.setTransparentStatusBar(this)
        FunctionUsage.Utils.setLightStatusBar(this, false)
        FunctionUsage.Utils.applyStatusBarPadding(findViewById(R.id.cl_title))
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(NetSpeedFinishListener(this))
        findViewById<TextView>(R.id.tv_title).setText(R.string.home_item_net_speed)

        ssidView = findViewById(R.id.ssidView)
        rxSpeedView = findViewById(R.id.rxSpeedView)
        txSpeedView = findViewById(R.id.txSpeedView)
        ringView = findViewById(R.id.rv_speed)
        // Steps are in units of 1048576. For example, 10 * 1048576 = 10,485,760 is labelled "10
        // MB/s", so the ring runs from 0 to 50 in steps of 10.
        speedLevels.add(RingView.ValueEntry(0L, "0 MB/s"))
        speedLevels.add(RingView.ValueEntry(10 * 1048576L, "10 MB/s"))
        speedLevels.add(RingView.ValueEntry(20 * 1048576L, "20 MB/s"))
        speedLevels.add(RingView.ValueEntry(30 * 1048576L, "30 MB/s"))
        speedLevels.add(RingView.ValueEntry(40 * 1048576L, "40 MB/s"))
        speedLevels.add(RingView.ValueEntry(50 * 1048576L, "50 MB/s"))
        ringView.valueList = speedLevels
        ringView.setPointer(true)

        // This is the same singleton NetManagerActivity uses. Opening that screen through toSpeed
        // adds a second listener, and both screens write intervalMs.
        SpeedMonitor.getInstance().addListener(this)
        val monitor = SpeedMonitor.getInstance()
        monitor.intervalMs = monitor.minIntervalMs

        ssidView.text = PrefsProvider.ssid()

        // Unlike NetManagerActivity, this screen requests both coarse and fine location.
        PermissionRequests.init()
        val builder = PermissionRequest.Builder(this, null)
        builder.permissions = arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        builder.callback = WifiPermissionCallback(this)
        builder.requestCode = 0
        builder.mode = 0
        builder.build().request()
        EventTracker.getInstance().logEvent("netspeed_pv")
    }

    // opens the per-app list
    fun toSpeed(view: View) {
        // NetManagerActivity is started on top without finishing this screen, so this activity
        // stays registered with the monitor underneath.
        startActivity(Intent(this, NetManagerActivity::class.java))
    }

    override fun onDestroy() {
        val monitor = SpeedMonitor.getInstance()
        monitor.intervalMs = monitor.maxIntervalMs
        SpeedMonitor.getInstance().removeListener(this)
        super.onDestroy()
    }

    override fun onBytesChanged(rxBytes: Long, txBytes: Long) {
        if (isFinishing || isDestroyed) {
            return
        }
        // The ring gets rx plus tx as one number. For example, 6 * 1048576 received and 4 *
        // 1048576 sent give 10 * 1048576, which is the 10 MB/s scale point.
        ringView.setValue(rxBytes + txBytes)
    }

    /**
     * The arguments are ignored here too, and the texts are read straight from the monitor.
     */
    override fun onTextChanged(rxSpeed: String, txSpeed: String) {
        if (isFinishing || isDestroyed) {
            return
        }
        rxSpeedView.text = SpeedMonitor.getInstance().rxSpeedText
        txSpeedView.text = SpeedMonitor.getInstance().txSpeedText
    }
}
