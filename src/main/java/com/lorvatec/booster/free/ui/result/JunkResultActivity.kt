/*
 * Runs a junk scan, shows its progress and result as an expandable list of junk groups, and lets
 * the user pick items and start cleaning. createScanningView binds the views and builds the
 * adapter; initContent secures write-storage permission and then findJunk starts JunkFinder on the
 * IO dispatcher. JunkFinder reports back through onItem while scanning and onProgress once with
 * the final result, which fills and expands the groups. Checkbox changes on group or child rows
 * update each JunkItem's selected flag, and refreshSummary recomputes the shown total and whether
 * cleaning is allowed. The clean button fades in an overlay and calls clearJunk when the fade
 * ends.
 */
package com.lorvatec.booster.free.ui.result

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.clean.accessibility.AppInfo
import app.experiment.FunctionUsage
import app.boost.applist.clearJunk as clearJunkFiles
import com.hgdendi.expandablerecycleradapter.BaseExpandableRecyclerViewAdapter
import com.app.common.permission.PermissionCallback
import com.app.common.permission.PermissionRequests
import com.app.common.permission.PermissionUtils
import com.app.common.permission.PermissionRequest
import app.junk.JunkFinder
import app.junk.JunkItem
import app.junk.findJunk
import app.junk.findJunkByApp
import app.junk.SizeFormatter
import app.ui.dialog.LogInfoDialog

import com.airbnb.lottie.LottieAnimationView

import com.booster.free.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import kotlin.math.min

/**
 * Acts as the JunkFinder.ScanCallback itself, so the scanner drives the UI by calling onItem and
 * onProgress on this activity.
 */
class JunkResultActivity : ResultBaseActivity(), JunkFinder.ScanCallback {

    override val pageName: String get() {
        return junkKey
    }

    override val primaryColor: Int get() {
        return resources.getColor(R.color.result_junk_primaryColor)
    }

    private lateinit var rootView: ConstraintLayout
    private lateinit var mTvJunkSize: TextView
    private lateinit var mTvJunkUnit: TextView
    private lateinit var mTvScanTitle: TextView
    private lateinit var mTvScanDoing: TextView
    private lateinit var mRvList: RecyclerView
    lateinit var mAdapter: JunkAdapter
    private lateinit var mBtnClean: Button
    private lateinit var mPbScanning: ProgressBar
    private lateinit var lottieJunk: LottieAnimationView
    private lateinit var mClCleaning: ConstraintLayout
    private lateinit var mTvCleanSize: TextView
    private lateinit var mTvCleanPath: TextView
    /**
     * An empty value means a full scan with all groups; a non-empty value scans through
     * findJunkByApp and limits the adapter to the uninstall group.
     */
    private var targetData: String = ""
    /**
     * Stays null until onProgress stores the final result; clean clicks are ignored while it is
     * null.
     */
    private var scanResult: JunkFinder.ScanResult? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.home_item_junk)
        findViewById<ImageView>(R.id.ic_junk_history).visibility = View.VISIBLE
    }

    /**
     * findJunk, onItem, onProgress and refreshSummary read lateinit views assigned here, so
     * calling them before this method throws UninitializedPropertyAccessException.
     */
    override fun createScanningView(): View {
        val view = LayoutInflater.from(this).inflate(R.layout.op_junk_bg, null)
        lottieJunk = view.findViewById(R.id.lottie_junk)
        mTvJunkSize = view.findViewById(R.id.tv_junk_size)
        mTvJunkUnit = view.findViewById(R.id.tv_junk_unit)

        mClCleaning = view.findViewById(R.id.cl_cleaning)
        // Setting a listener makes the overlay clickable, so touches on it are consumed instead of
        // reaching the list below.
        mClCleaning.setOnClickListener(EmptyClickListener)


        mTvCleanSize = view.findViewById(R.id.tv_clean_size)
        mTvCleanPath = view.findViewById(R.id.tv_clean_title)


        mTvScanTitle = view.findViewById(R.id.tv_scan_title)
        mTvScanDoing = view.findViewById(R.id.tv_scan_doing)
        mRvList = view.findViewById(R.id.rv_junk)
        mRvList.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        val info = intent.getStringExtra("target_data")
        // Both a missing extra and an empty string end up as "", so targetData is never null.
        targetData = if (TextUtils.isEmpty(info)) "" else info!!
        mAdapter = JunkAdapter(this, targetData)
        // Only a child click acts, opening LogInfoDialog for that item; group clicks do nothing
        // and the long-click and expand hooks return false.
        mAdapter.setListener(object : BaseExpandableRecyclerViewAdapter.ExpandableRecyclerViewOnClickListener<JunkGroup, JunkItem> {
            override fun onChildClicked(group: JunkGroup, child: JunkItem?) {
                val junk = child as JunkItem?
                if (junk != null) {
                    LogInfoDialog(this@JunkResultActivity, junk).show()
                }
            }

            override fun onGroupLongClicked(group: JunkGroup): Boolean {
                return false
            }

            override fun onInterceptGroupExpandEvent(group: JunkGroup, isExpand: Boolean): Boolean {
                return false
            }

            override fun onGroupClicked(group: JunkGroup) {

            }

        })
        mRvList.adapter = mAdapter
        mRvList.addItemDecoration(DividerDecoration())
        mBtnClean = view.findViewById(R.id.btn_clean)
        mPbScanning = view.findViewById(R.id.pb_doing)
        // With a maximum of 100, onItem stops the bar at 90 and only onProgress fills it to 100.
        mPbScanning.max = maxProgress

        mBtnClean.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                scanResult ?: return
                // Disabling the button stops a second tap from starting another fade and another
                // clean while this one runs.
                mBtnClean.isEnabled = false
                val anim = AlphaAnimation(0f, 1.0f)
                anim.duration = 250
                anim.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {
                        mClCleaning.visibility = View.VISIBLE
                    }

                    override fun onAnimationRepeat(animation: Animation) {}

                    // Cleaning starts only after the 250 ms fade-in has finished, so the overlay
                    // is fully shown first.
                    override fun onAnimationEnd(animation: Animation) {
                        clearJunk()
                    }

                })

                mClCleaning.startAnimation(anim)
            }

        })

        // The cast requires the inflated layout's root to be a ConstraintLayout; any other root
        // throws ClassCastException.
        rootView = view as ConstraintLayout
        return rootView
    }

    /**
     * Scans at once if write-external-storage is already held; otherwise requests it, scans on
     * grant and finishes the activity on denial.
     */
    override fun initContent() {
        val hasPermission = PermissionUtils.hasPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))

        if (!hasPermission) {
            PermissionRequests.init()
            val request = PermissionRequest.Builder(this, null)
            request.permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            request.callback = object : PermissionCallback {
                @SuppressLint("MissingPermission")
                override fun onGranted(requestCode: Int, permissions: MutableList<String>, allGranted: Boolean) {
                    findJunk()
                }

                override fun onDenied(requestCode: Int, permissions: MutableList<String>, otherPermissions: MutableList<String>) {
                    finish()
                }

            }
            request.requestCode = 0
            request.mode = 0
            request.build().request()
            // Returning here keeps the scan from starting before the permission answer arrives;
            // the callback starts it instead.
            return
        }

        findJunk()
    }

    @SuppressLint("MissingPermission")
    private fun findJunk() {
        // The button shows the scanning label and the size display shows the current junkSize,
        // which is 0 before any callback.
        mBtnClean.setText(R.string.boost_scanning)
        updateJunkSize()
        // The coroutine belongs to lifecycleScope, so it is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            // An empty targetData runs a full scan. Otherwise only findJunkByApp is called for
            // that target.
            if (TextUtils.isEmpty(targetData)) {
                JunkFinder.findJunk(this@JunkResultActivity)
            } else {
                JunkFinder.findJunkByApp(targetData, this@JunkResultActivity)
            }
        }
    }

    /**
     * Opens JunkHistoryActivity; the view argument is not used.
     */
    fun toHistory(view: View) {
        val intent = Intent(this, JunkHistoryActivity::class.java)
        startActivity(intent)
    }

    fun updateJunkSize() {
        // The formatted size is split into a number and a unit, which go into two separate text
        // views.
        val value = SizeFormatter.formatWithUnit(junkSize, 1)
        mTvJunkSize.text = value.number
        mTvJunkUnit.text = value.unit
    }

    /**
     * Shows the size being cleaned and, when known, the path currently cleaned.
     */
    fun updateCleanProgress(size: Long, path: String?) {
        // Number and unit are joined with a space in one view; with a null path the previous path
        // text stays on screen.
        val value = SizeFormatter.formatWithUnit(size, 1)
        mTvCleanSize.text = "${value.number} ${value.unit}"
        if (path != null) {
            mTvCleanPath.text = getString(R.string.junk_cleaning, path)
        }
    }

    /**
     * Latest byte total reported by the scanner; onItem and onProgress overwrite it and
     * updateJunkSize displays it.
     */
    var junkSize: Long = 0
    val maxProgress = 100
    /**
     * Called for each scanned path: shows the path, takes the running byte total and advances the
     * bar one step per call.
     */
    override fun onItem(path: String, byteSize: Long, result: JunkFinder.ScanResult) {
        mTvScanDoing.text = "${path}"
        junkSize = byteSize
        mPbScanning.progress = mPbScanning.progress + 1

        // The cap is (100 * 0.9).toInt() = 90. At progress 40 the bar moves to 41; at 90 it first
        // becomes 91 and is set back to 90, so it holds there until onProgress.
        val value = min(mPbScanning.progress, (maxProgress * 0.9).toInt())
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mPbScanning.setProgress(value, true)
        } else {
            mPbScanning.progress = value
        }

        // Running totals go into the groups' totalSize, which headers show while sizeFixed is
        // still true; tmpGroup takes logBytes and uninstallGroup takes tempBytes.
        mAdapter.cacheGroup.totalSize = result.cacheBytes
        mAdapter.thumbGroup.totalSize = result.thumbBytes
        mAdapter.tmpGroup.totalSize = result.logBytes
        mAdapter.apkGroup.totalSize = result.apkBytes
        mAdapter.uninstallGroup.totalSize = result.tempBytes
        mAdapter.emptyGroup.totalSize = result.emptyBytes
        // Headers are updated in place through descViews rather than by notifying the adapter;
        // each view's tag holds the group it was last bound to, and untagged views are skipped.
        for (desc in mAdapter.descViews) {
            val group = desc.tag ?: continue
            desc.text = (group as JunkGroup).getSizeText()
        }
        updateJunkSize()
    }

    @SuppressLint("MissingPermission")
    override fun onProgress(byteSize: Long, result: JunkFinder.ScanResult) {
        junkSize = byteSize
        scanResult = result
        mBtnClean.setText(R.string.junk_clean)
        mTvScanTitle.setText(R.string.junk_successfully)
        mTvScanDoing.visibility = View.GONE
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mPbScanning.setProgress(maxProgress, true)
        } else {
            mPbScanning.progress = maxProgress
        }
        updateJunkSize()
        // setJunks clears sizeFixed, so from here each header shows the size of its selected items
        // instead of the scanned total.
        mAdapter.cacheGroup.setJunks(result.cacheItems)
        mAdapter.tmpGroup.setJunks(result.logItems)
        mAdapter.uninstallGroup.setJunks(result.tempItems)
        mAdapter.apkGroup.setJunks(result.apkItems)
        mAdapter.thumbGroup.setJunks(result.thumbItems)
        mAdapter.emptyGroup.setJunks(result.emptyItems)
        // The groups are refilled and the adapter notified before expanding, so the expanded rows
        // come from the new item lists.
        mAdapter.notifyDataSetChanged()

        mAdapter.expandGroup(mAdapter.cacheGroup)
        mAdapter.expandGroup(mAdapter.tmpGroup)
        mAdapter.expandGroup(mAdapter.uninstallGroup)
        mAdapter.expandGroup(mAdapter.apkGroup)
        mAdapter.expandGroup(mAdapter.thumbGroup)
        mAdapter.expandGroup(mAdapter.emptyGroup)

    }

    @SuppressLint("MissingPermission")
    private fun clearJunk() {
        lifecycleScope.launch(Dispatchers.IO) {
            // The import alias is needed because a call named clearJunk here would resolve to this
            // member function, since members win over extensions, and call itself.
            this@JunkResultActivity.clearJunkFiles()
        }
    }

    /**
     * Part of the callback contract; this screen does nothing with it.
     */
    override fun onAppsKilled(appInfoList: List<AppInfo>, index: Int) {

    }

    override val backgroundResource: Int get() {
        return R.drawable.bg_option_junk
    }

    override val buttonBackground: Int get() {
        return R.drawable.bg_item_result_junk
    }

    // Swallows clicks on the cleaning overlay.
    private object EmptyClickListener : View.OnClickListener {
        override fun onClick(v: View?) {

        }

    }

    /**
     * Draws a hairline under every visible row, starting 15 dp from the left and running to the
     * right edge, and adds 75 dp of space below the last row.
     */
    inner class DividerDecoration : RecyclerView.ItemDecoration() {
        private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
        /**
         * dp values become pixels as dp * density + 0.5, truncated: at density 2.0, 15 dp gives 30
         * px and 75 dp gives 150 px. appContext!! throws if the context is null.
         */
        private val offsetLeft: Float = (15 * FunctionUsage.Utils.appContext!!.resources.displayMetrics.density + 0.5f).toInt().toFloat()
        private val bottomOffset: Int = (75 * FunctionUsage.Utils.appContext!!.resources.displayMetrics.density + 0.5f).toInt()

        init {
            paint.color = Color.parseColor("#14000000")
        }

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            // state.itemCount counts every flattened row, headers and expanded children alike, so
            // only the very last row gets the bottom space.
            if (position == state.itemCount - 1) {
                outRect.bottom = bottomOffset
            }
        }

        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            for (i in 0 until parent.getChildCount()) {
                val child = parent.getChildAt(i)

                val position = child.getBottom().toFloat()
                c.drawLine(offsetLeft, position, parent.getWidth().toFloat(), position, paint)
            }
        }
    }


    /**
     * All six groups always exist so the scan callbacks can update them, but only the groups added
     * to list are shown and summed.
     */
    class JunkAdapter(private val activity: JunkResultActivity, uninstallPkg: String) : BaseExpandableRecyclerViewAdapter<JunkGroup, JunkItem, GroupViewHolder, ChildViewHolder>() {
        val cacheGroup = JunkGroup(R.drawable.ic_group_cache, R.string.group_cache)
        val tmpGroup = JunkGroup(R.drawable.ic_group_tmp, R.string.group_tmp)
        val uninstallGroup = JunkGroup(R.drawable.ic_group_uninstall, R.string.group_uninstall)
        val apkGroup = JunkGroup(R.drawable.ic_group_apk, R.string.group_apk)
        val thumbGroup = JunkGroup(R.drawable.ic_group_thum, R.string.group_thum)
        val emptyGroup = JunkGroup(R.drawable.ic_group_empty, R.string.group_empty)

        val list = ArrayList<JunkGroup>()

        init {
            // An empty package shows the six groups in this fixed order; otherwise only the
            // uninstall group is listed.
            if (TextUtils.isEmpty(uninstallPkg)) {
                list.add(cacheGroup)
                list.add(tmpGroup)
                list.add(uninstallGroup)
                list.add(apkGroup)
                list.add(thumbGroup)
                list.add(emptyGroup)
            } else {
                list.add(uninstallGroup)
            }
        }

        override fun getGroupItem(groupIndex: Int): JunkGroup {
            return list[groupIndex]
        }

        override fun getGroupCount(): Int {
            return list.size
        }

        override fun onCreateChildViewHolder(parent: ViewGroup, viewType: Int): ChildViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_junk_item, parent, false)
            // The holder keeps the adapter so its checkbox can call refreshSummary and notify
            // rows.
            val holder = ChildViewHolder(view, this)
            return holder
        }

        override fun onBindChildViewHolder(holder: ChildViewHolder, group: JunkGroup, child: JunkItem?) {
            val junkGroup = group as JunkGroup
            val junk = child as JunkItem
            holder.group = junkGroup

            holder.icon.setImageDrawable(junk.icon)
            holder.name.text = junk.name
            val sizeValue = SizeFormatter.formatWithUnit(junk.size, 1)
            holder.desc.text = "${sizeValue.number} ${sizeValue.unit}"

            // The tag is cleared first so the listener, which ignores untagged changes, does not
            // treat this programmatic check as a user action; it is then tagged so later taps
            // reach the item.
            holder.checkBox.setTag(null)
            holder.checkBox.isChecked = junk.selected
            holder.checkBox.setTag(junk)
        }

        /**
         * Sums selected item sizes across the listed groups; for example, selected items of 1000
         * and 500 bytes give 1500. Cleaning is enabled only when the sum is not zero.
         */
        fun refreshSummary() {
            var total: Long = 0L
            for (group in list) {
                for (j in group.junks) {
                    if (j.selected) {
                        total += j.size
                    }
                }
            }
            activity.mBtnClean.isEnabled = total != 0L
            val value = SizeFormatter.formatWithUnit(total, 1)
            // This overwrites the scan total in the header with the selected total.
            activity.mTvJunkSize.text = value.number
            activity.mTvJunkUnit.text = value.unit
        }

        override fun onCreateGroupViewHolder(parent: ViewGroup?, viewType: Int): GroupViewHolder {
            val view = LayoutInflater.from(parent?.context).inflate(R.layout.item_junk_group, parent, false)
            val holder = GroupViewHolder(view, this)
            val desc = view.findViewById<TextView>(R.id.tv_desc)
            // Each new group header's size view is kept so onItem can refresh it; the list only
            // grows and is never pruned.
            descViews.add(desc)
            return holder
        }

        /**
         * Filled by onCreateGroupViewHolder and read by the activity's onItem; each view's tag
         * tells which group it currently shows.
         */
        var descViews: MutableList<TextView> = ArrayList()

        override fun onBindGroupViewHolder(holder: GroupViewHolder, groupBean: JunkGroup, isExpand: Boolean) {
            val junkGroup = groupBean as JunkGroup
            holder.icon.setImageResource(junkGroup.iconRes)
            holder.name.setText(junkGroup.titleRes)
            // While sizeFixed is true the header shows a progress bar instead of a checkbox, so a
            // group cannot be selected before its items arrive.
            if (junkGroup.sizeFixed) {
                holder.progress.visibility = View.VISIBLE
                holder.checkBox.visibility = View.INVISIBLE
            } else {
                holder.progress.visibility = View.INVISIBLE
                holder.checkBox.visibility = View.VISIBLE
            }

            // The tag links the reused view to the group now bound, which onItem uses to pick the
            // right size text.
            holder.desc.tag = junkGroup
            holder.desc.text = junkGroup.getSizeText()

            // The same null-tag guard applies; the group box shows checked if any of its items is
            // selected.
            holder.checkBox.setTag(null)
            holder.checkBox.isChecked = junkGroup.junks.any {
                it.selected
            }

            holder.checkBox.tag = junkGroup
        }
    }

    /**
     * Holds one category's scanned items plus the running byte total reported before the items
     * arrive.
     */
    class JunkGroup(val iconRes: Int, val titleRes: Int) : BaseExpandableRecyclerViewAdapter.BaseGroupBean<JunkItem> {
        var totalSize: Long = 0
        val junks = ArrayList<JunkItem>()

        // True until the scanned junks are set; the group then shows totalSize instead of the selected size.
        var sizeFixed = true

        override fun getChildAt(index: Int): JunkItem {
            return junks[index]
        }

        /**
         * For example, with sizeFixed false and items of 300 and 200 bytes of which only the
         * 300-byte one is selected, this formats 300, not totalSize.
         */
        fun getSizeText(): String {
            val value = if (sizeFixed) {
                SizeFormatter.formatWithUnit(totalSize, 1)
            } else {
                var size = 0L
                if (junks.isNotEmpty()) {
                    junks.forEach {
                        if (it.selected) {
                            size += it.size
                        }
                    }
                }
                SizeFormatter.formatWithUnit(size, 1)
            }
            return "${value.number} ${value.unit}"
        }

        /**
         * A group with no items cannot be expanded.
         */
        override fun isExpandable(): Boolean {
            return junks.isNotEmpty()
        }

        override fun getChildCount(): Int {
            return junks.size
        }

        /**
         * The given items are copied into this group's own list, replacing any earlier ones.
         */
        fun setJunks(junks: List<JunkItem>) {
            sizeFixed = false
            this.junks.clear()
            this.junks.addAll(junks)
        }
    }

    /**
     * Header row; its checkbox selects or clears every item in the bound group.
     */
    class GroupViewHolder(itemView: View, val mAdapter: JunkAdapter) : BaseExpandableRecyclerViewAdapter.BaseGroupViewHolder(itemView), CompoundButton.OnCheckedChangeListener {
        val icon: ImageView = itemView.findViewById(R.id.ic_icon)
        val name: TextView = itemView.findViewById(R.id.tv_name)
        val desc: TextView = itemView.findViewById(R.id.tv_desc)
        val progress: ProgressBar = itemView.findViewById(R.id.pb_clean)
        val checkBox: CheckBox = itemView.findViewById(R.id.cb_clean)

        init {
            checkBox.setOnCheckedChangeListener(this)
        }

        override fun onExpandStatusChanged(relatedAdapter: RecyclerView.Adapter<*>, isExpanding: Boolean) {
            // Rebinds the header row when it expands or collapses.
            relatedAdapter.notifyItemChanged(adapterPosition)
        }

        override fun onCheckedChanged(view: CompoundButton, isChecked: Boolean) {
            // A null tag means the change came from binding, not from the user.
            if (view.tag == null) {
                return
            }
            val junkGroup = view.tag as JunkGroup
            junkGroup.junks.forEach {
                it.selected = isChecked
            }
            mAdapter.refreshSummary()
            // The range covers the header and its items: a header at position 3 with 4 items
            // refreshes rows 3 to 7. An empty group refreshes only the header.
            if (junkGroup.isExpandable() && junkGroup.junks.size > 0) {
                mAdapter.notifyItemRangeChanged(adapterPosition, junkGroup.junks.size + 1)
            } else {
                mAdapter.notifyItemChanged(adapterPosition)
            }
        }

    }

    /**
     * Item row; its checkbox toggles one JunkItem and refreshes the group header and the summary.
     */
    class ChildViewHolder(itemView: View, val mAdapter: JunkAdapter) : RecyclerView.ViewHolder(itemView), CompoundButton.OnCheckedChangeListener {

        val icon: ImageView = itemView.findViewById(R.id.ic_icon)
        val name: TextView = itemView.findViewById(R.id.tv_name)
        val desc: TextView = itemView.findViewById(R.id.tv_desc)
        val checkBox: CheckBox = itemView.findViewById(R.id.cb_clean)
        var group: JunkGroup? = null

        init {
            checkBox.setOnCheckedChangeListener(this)
        }

        /**
         * A null tag means the change came from binding, so nothing is updated.
         */
        override fun onCheckedChanged(view: CompoundButton, isChecked: Boolean) {
            val tag = view.tag ?: return
            val junk = tag as JunkItem
            junk.selected = isChecked
            val junkGroup = group
            if (junkGroup != null) {
                // Only a non-negative group row position is notified; the header total is refreshed
                // either way.
                val index = adapterPosition - junkGroup.junks.indexOf(junk) - 1
                if (index >= 0) {
                    mAdapter.notifyItemChanged(index)
                }
            }
            mAdapter.refreshSummary()
        }

    }
}
