/*
 * Lists installed apps so the user can select some and uninstall them. onCreate shows a loading
 * indicator and starts AppListLoader on AsyncTask's background executor with a presenter bound to
 * this view. When onPackagesLoaded arrives, it swaps in the list, builds the adapter and reveals
 * the uninstall button. Selection is tracked twice, in each model's selected flag and in
 * selectedModels. A local broadcast for a removed package prunes both lists, and it shows a
 * success toast when that package's requestCode equals pendingUninstallId.
 */
package com.lorvatec.booster.free.ui.appmanager

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.AsyncTask
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.experiment.EventTracker
import app.experiment.FunctionUsage
import app.lifecycle.AppContext
import app.ads.AdInterstitialLoader
import app.ui.loading.BaseLoadingActivity
import app.manager.AppInfoModel
import app.manager.AppListDecoration
import app.manager.AppListLoader
import app.manager.AppManagerAdapter
import app.manager.AppManagerPresenter
import app.manager.IAppManagerView
import app.appmanager.click.UninstallClickListener
import com.booster.free.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

class AppManagerActivity : BaseLoadingActivity(), IAppManagerView {

    /**
     * onPackagesLoaded replaces this list, and the adapter receives the same object. Removals made
     * through the receiver's iterator therefore appear after notifyDataSetChanged.
     */
    var pkgModels: MutableList<AppInfoModel> = mutableListOf()
    /**
     * The contains checks in the click handler keep this list free of duplicates.
     */
    val selectedModels: MutableList<AppInfoModel> = mutableListOf()
    /**
     * An empty placeholder, so onDataChanged and the receiver can call notifyDataSetChanged before
     * loading finishes.
     */
    var adapter: AppManagerAdapter = AppManagerAdapter(emptyList())
    lateinit var presenter: AppManagerPresenter
    private lateinit var appManagerRv: RecyclerView
    private lateinit var uninstallTv: TextView

    private lateinit var adInterstitialLoader: AdInterstitialLoader

    private val removeReceiver = PackageRemovedReceiver()


    override fun onDataChanged() {
        adapter.notifyDataSetChanged()
    }

    /**
     * Walks the list from the end and resets only the last model whose requestCode matches. For
     * example, if models at index 2 and 5 both have requestCode 7, only index 5 is reset. If
     * nothing matches, nothing changes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val iter = pkgModels.listIterator(pkgModels.size)
        while (iter.hasPrevious()) {
            val model = iter.previous()
            if (model.requestCode == requestCode) {
                model.uninstallRequested = false
                adapter.notifyDataSetChanged()
                break
            }
        }
    }

    override fun onBackPressed() {
        toBack(null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_appmanager)
        //广告加载
        adInterstitialLoader = AdInterstitialLoader("100028")

        FunctionUsage.Utils.setTransparentStatusBar(this)
        FunctionUsage.Utils.setLightStatusBar(this, false)
        FunctionUsage.Utils.applyStatusBarPadding(findViewById(R.id.cl_title))

        appManagerRv = findViewById(R.id.appmanager_rv)
        uninstallTv = findViewById(R.id.tv_uninstall_action)

        uninstallTv.setOnClickListener(UninstallClickListener(this))

        // The indicator stays up until onPackagesLoaded calls hideLoading.
        showLoading(R.string._history_dialog_loading)
        presenter = AppManagerPresenter(this, this)
        AsyncTask.execute(AppListLoader(presenter))

        val filter = IntentFilter()
        // Only broadcasts sent through LocalBroadcastManager with this exact action reach the
        // receiver. The sender must use the same action string.
        filter.addAction("action_package_remove")
        LocalBroadcastManager.getInstance(applicationContext)
                .registerReceiver(removeReceiver, filter)

        EventTracker.getInstance().logEvent("appmanager_pv")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate. The receiver is an inner class holding this
        // activity, so it must be removed here.
        LocalBroadcastManager.getInstance(applicationContext)
                .unregisterReceiver(removeReceiver)
    }

    @Suppress("UNUSED_PARAMETER")
    fun toBack(view: View?) {
        finish()
    }

    override fun onPackagesLoaded(pkgModels: MutableList<AppInfoModel>) {
        // selectedModels is not cleared here, so selections from an earlier load would persist.
        this.pkgModels = pkgModels
        hideLoading()
        adapter = AppManagerAdapter(pkgModels)
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Inside this listener, pkgModels is the callback's parameter, which shadows the
                // property, and position indexes into it.
                val model = pkgModels[position]
                model.selected = !model.selected
                if (model.selected) {
                    if (!selectedModels.contains(model)) {
                        selectedModels.add(model)
                    }
                } else {
                    if (selectedModels.contains(model)) {
                        selectedModels.remove(model)
                    }
                }
                // The qualified name is required because the listener's own adapter parameter
                // shadows the activity's field.
                this@AppManagerActivity.adapter.notifyItemChanged(position)
                // The button's background reflects whether anything is selected. With zero
                // selections it shows the unselected shape.
                if (selectedModels.size == 0) {
                    uninstallTv.setBackgroundResource(R.drawable.bg_txt_shape_unselected)
                } else {
                    uninstallTv.setBackgroundResource(R.drawable.bg_finish_txt_shape)
                }
            }
        })

        appManagerRv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        appManagerRv.addItemDecoration(AppListDecoration())
        appManagerRv.adapter = adapter
        // The uninstall button becomes visible only once the list has loaded.
        uninstallTv.visibility = View.VISIBLE
    }


    inner class PackageRemovedReceiver:
            BroadcastReceiver() {

        /**
         * An intent that is null or lacks the key_removed_pkg extra is ignored.
         */
        override fun onReceive(context: Context, intent: Intent?) {
            if (null != intent) {
                val removedPkg = intent.getStringExtra("key_removed_pkg")
                if (null != removedPkg) {
                    // Compares package names case-sensitively from the end and removes only the
                    // first match found. notifyDataSetChanged below runs even when nothing
                    // matched.
                    val iter = pkgModels.listIterator(pkgModels.size)
                    while (iter.hasPrevious()) {
                        val model = iter.previous()
                        if (model.pkgName.equals(removedPkg, ignoreCase = false)) {
                            iter.remove()
                            break
                        }
                    }
                    adapter.notifyDataSetChanged()

                    val selectedIter = selectedModels.listIterator(selectedModels.size)
                    while (selectedIter.hasPrevious()) {
                        val model = selectedIter.previous()
                        if (model.pkgName.equals(removedPkg, ignoreCase = false)) {
                            // Example: with pendingUninstallId 3, removing a selected model whose
                            // requestCode is 3 shows the toast and resets the id to -1. A repeat
                            // broadcast for that id therefore shows no second toast.
                            if (model.requestCode == pendingUninstallId) {
                                val info = getString(R.string.uninstall_success)
                                Toast.makeText(AppContext.getInstance().mContext, info, Toast.LENGTH_SHORT).show()
                                pendingUninstallId = -1
                            }
                            selectedIter.remove()
                            break
                        }
                    }
                    // This resets the background only when the selection becomes empty. A
                    // non-empty selection keeps its current background.
                    if (selectedModels.isEmpty()) {
                        uninstallTv.setBackgroundResource(R.drawable.bg_txt_shape_unselected)
                    }
                }
            }
        }
    }

    /**
     * -1 means no uninstall is awaiting confirmation. The receiver compares against this value and
     * resets it after a match.
     */
    var pendingUninstallId: Int = -1

}
