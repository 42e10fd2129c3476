/*
 * Screen that lists installed apps and lets the user mark packages as white-listed. onCreate
 * starts a coroutine that copies the current white set and loads the app list off the main thread.
 * It then sorts the list so white-listed apps come first and hands the list to the adapter. The
 * adapter derives each row's checkbox and protected label from whiteListPackages. On closing, the
 * screen always reports RESULT_OK.
 */
package com.lorvatec.booster.free.ui.result

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.boost.applist.WhiteListCheckListener
import app.clean.accessibility.AllPackagesFilter
import app.clean.accessibility.AppInfo
import app.clean.accessibility.AppListCoroutine
import app.experiment.FunctionUsage.Utils
import app.optimize.WhiteListManager

import com.booster.free.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WhiteListActivity : AppCompatActivity() {
    lateinit var recyclerView: RecyclerView
    /**
     * The adapter starts empty. Its rows arrive from the coroutine in onCreate.
     */
    val adapter = WhiteListAdapter(ArrayList())
    /**
     * Package names currently white-listed. It is filled from WhiteListManager and read by convert
     * and the sort.
     */
    val whiteListPackages: MutableSet<String> = LinkedHashSet()

    /**
     * The adapter is an inner class so convert can read the activity's whiteListPackages.
     */
    inner class WhiteListAdapter(data: MutableList<AppInfo>) : BaseQuickAdapter<AppInfo, BaseViewHolder>(R.layout.item_white_list, data) {
        val activity: WhiteListActivity
            get() = this@WhiteListActivity

        override fun convert(holder: BaseViewHolder, item: AppInfo) {
            val appInfo = item
            holder.setText(R.id.app_name, appInfo.appName)
            holder.setImageDrawable(R.id.app_icon, appInfo.appIcon)
            val whiteListCheck = holder.getView<CheckBox>(R.id.check_box)
            // The checkbox state comes from the set, not from the row, so recycled rows show the
            // right state. The protected label is visible exactly when the box is checked.
            whiteListCheck.isChecked = whiteListPackages.contains(appInfo.packageName)
            holder.setVisible(R.id.white_list_protected, whiteListCheck.isChecked)
            // A new listener bound to this item and holder is set on each bind.
            whiteListCheck.setOnCheckedChangeListener(WhiteListCheckListener(this, appInfo, holder))
        }
    }

    /**
     * The result is RESULT_OK with an empty intent on every path that finishes, including the back
     * arrow.
     */
    override fun finish() {
        setResult(Activity.RESULT_OK, Intent())
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_white_list)

        Utils.setTransparentStatusBar(this)
        Utils.setLightStatusBar(this, false)
        Utils.applyStatusBarPadding(findViewById(R.id.cl_title))

        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        recyclerView = findViewById(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = adapter
        // 加载白名单应用列表
        lifecycleScope.launch {
            // The !! throws NullPointerException when whiteSet is null.
            whiteListPackages.addAll(WhiteListManager.whiteSet!!)
            // The app list is built on the Default dispatcher, and the coroutine resumes on the
            // main thread.
            val list = withContext(Dispatchers.Default, AppListCoroutine(AllPackagesFilter))
            findViewById<View>(R.id.progressBar).visibility = View.GONE
            // Sorts white-listed apps first (false sorts before true), then by name in String
            // order. For example, white-listed "Zed" comes before the other app "Alpha".
            list.sortWith(compareBy({ !whiteListPackages.contains(it.packageName) }, AppNameSelector))
            adapter.data.addAll(list)
            // The start position is the previous size plus one when a header exists. With an empty
            // adapter, 20 apps and no header, this notifies 20 inserts from position 0.
            adapter.notifyItemRangeInserted(
                adapter.data.size - list.size + if (adapter.hasHeaderLayout()) 1 else 0, list.size
            )
            // If the adapter held nothing before this load, a full refresh is also issued.
            if (adapter.data.size == list.size) {
                adapter.notifyDataSetChanged()
            }

        }
    }
}
