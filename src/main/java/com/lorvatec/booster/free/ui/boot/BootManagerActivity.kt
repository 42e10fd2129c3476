/*
 * Shows a list of apps with boot-related info. The adapter is bound to itemModels before any data
 * exists, so whatever fills that list shows up once the adapter is notified. BootAppsLoader runs
 * in lifecycleScope on Dispatchers.IO, which cancels it when the activity is destroyed.
 * onAppsLoaded then removes the loading indicator shown in onCreate.
 */
package com.lorvatec.booster.free.ui.boot

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.experiment.EventTracker
import app.experiment.FunctionUsage
import app.ads.AdInterstitialLoader
import app.ui.loading.BaseLoadingActivity
import app.manager.AppListDecoration
import app.boot.ui.AppBootInfo
import app.boot.ui.BootAppAdapter
import app.boot.ui.BootAppsLoader
import com.booster.free.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BootManagerActivity : BaseLoadingActivity() {

    /**
     * The adapter reads this exact list instance, so it must be mutated rather than replaced.
     */
    val itemModels = ArrayList<AppBootInfo>()
    private lateinit var rvList: RecyclerView
    private lateinit var layoutManager: RecyclerView.LayoutManager
    lateinit var adapter: RecyclerView.Adapter<*>
    private lateinit var adInterstitialLoader: AdInterstitialLoader


    override fun onBackPressed() {
        toBack(null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_boot_speedup)
        FunctionUsage.Utils.setTransparentStatusBar(this)
        FunctionUsage.Utils.setLightStatusBar(this, false)
        FunctionUsage.Utils.applyStatusBarPadding(findViewById(R.id.cl_title))

        rvList = findViewById(R.id.rv_list)
        // Tells RecyclerView that adapter changes never alter its own size, which saves layout
        // passes.
        rvList.setHasFixedSize(true)

        layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rvList.layoutManager = layoutManager
        rvList.addItemDecoration(AppListDecoration())

        adapter = BootAppAdapter(this, itemModels)
        rvList.adapter = adapter


        showLoading(R.string._history_dialog_loading)
        // load() runs off the main thread. The coroutine is tied to this activity's lifecycle.
        lifecycleScope.launch(Dispatchers.IO) { BootAppsLoader(this@BootManagerActivity).load() }
        adInterstitialLoader = AdInterstitialLoader("100027")
        EventTracker.getInstance().logEvent("bootmanager_pv")
    }

    /**
     * Public so the loading work can signal completion. It only hides the indicator and does not
     * touch the adapter.
     */
    fun onAppsLoaded() {
        hideLoading()
    }

    @Suppress("UNUSED_PARAMETER")
    fun toBack(view: View?) {
        finish()
    }
}
