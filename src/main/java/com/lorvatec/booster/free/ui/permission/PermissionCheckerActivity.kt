/*
 * Lists installed apps under six fixed permission groups in an expandable RecyclerView. Group rows
 * show icon, title, description and entry count, plus a progress bar while the group is selected;
 * child rows show app icon, name and coloured counts. PermissionLoadCoroutine runs in
 * lifecycleScope to fill the data, and group clicks go to PermissionGroupClickListener. A local
 * broadcast with action "action_package_remove" removes the named package from every group and
 * refreshes the list. The receiver is unregistered in onDestroy. A custom decoration draws a thin
 * line under each visible row.
 */
package com.lorvatec.booster.free.ui.permission

import android.content.Intent
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdInterstitialLoader
import app.experiment.EventTracker
import app.experiment.FunctionUsage
import app.lifecycle.AppContext
import app.permission.PermissionGroup
import app.permission.PermissionLoadCoroutine
import app.permission.PermissionGroupClickListener
import app.ui.loading.BaseLoadingActivity
import com.lorvatec.libs.base.glide.IconModel
import com.booster.free.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.hgdendi.expandablerecycleradapter.BaseExpandableRecyclerViewAdapter
import kotlinx.coroutines.launch

class PermissionCheckerActivity() : BaseLoadingActivity() {
    private lateinit var adInterstitialLoader : AdInterstitialLoader
    /**
     * Assigned in onCreate before the broadcast receiver is registered; the receiver reads
     * checkAdapter.groups, so that order must be kept.
     */
    lateinit var checkAdapter : PermissionGroupAdapter
    private lateinit var recyclerView: RecyclerView

    /**
     * Back always goes through toBack, which finishes the activity instead of calling
     * super.onBackPressed.
     */
    override fun onBackPressed() {
        toBack(null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_permission_checker)
        adInterstitialLoader = AdInterstitialLoader("100028")
        // Set status bar
        FunctionUsage.Utils.setTransparentStatusBar(this)
        FunctionUsage.Utils.setLightStatusBar(this, false)
        // The status bar is transparent, so the title bar gets padding to keep its content below
        // it.
        FunctionUsage.Utils.applyStatusBarPadding(findViewById( R.id.cl_title))

        recyclerView = findViewById(R.id.rv_checker)
        // Adds the decoration that draws the row separators.
        recyclerView.addItemDecoration(DividerItemDecoration())

        checkAdapter = PermissionGroupAdapter()
        checkAdapter.setListener(PermissionGroupClickListener(this))

        recyclerView.adapter = checkAdapter
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL)
        recyclerView.layoutManager = layoutManager

        // Loading runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch { PermissionLoadCoroutine(this@PermissionCheckerActivity).loadData(this) }

        val broadcastManager = LocalBroadcastManager.getInstance(applicationContext)
        val filter = android.content.IntentFilter()
        filter.addAction("action_package_remove")
        // This registration is paired with the unregisterReceiver call in onDestroy.
        broadcastManager.registerReceiver(packageRemovedReceiver, filter)

        EventTracker.getInstance().logEvent("permission_pv")
    }

    /**
     * Initialized at construction, so the receiver exists before onCreate registers it even though
     * it is declared later.
     */
    private val packageRemovedReceiver = PackageRemovedReceiver()

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(applicationContext).unregisterReceiver(packageRemovedReceiver)
    }

    fun toBack(view: View?) {
        finish()
    }

    inner class PackageRemovedReceiver : android.content.BroadcastReceiver() {
        override fun onReceive(context: android.content.Context?, intent: Intent?) {
            if (intent == null) {
                return
            }
            // A broadcast without the "key_removed_pkg" extra is ignored.
            val pkgName = intent.getStringExtra("key_removed_pkg")?: return
            if (isFinishing) {
                return
            }
            var changed = false
            // Each group is scanned in full, and in each group only the last entry matching the
            // package is removed. Removal happens after the inner loop, so the list being iterated
            // is not changed during iteration.
            for (group in checkAdapter.groups) {
                var deletedPermission: AppPermission? = null
                for (permission in group.permissions) {
                    if (TextUtils.equals(permission.packageName, pkgName)) {
                        changed = true
                        deletedPermission = permission
                    }
                }
                if (deletedPermission != null) {
                    group.permissions.remove(deletedPermission)
                }
            }
            // A full refresh is issued only when at least one group lost an entry.
            if (changed) {
                checkAdapter.notifyDataSetChanged()
            }
        }
    }

    inner class DividerItemDecoration : RecyclerView.ItemDecoration() {
        private val paint : Paint
        private var offset : Float = 0f
        init {
            paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.color = Color.parseColor("#14000000")
            val density = AppContext.getInstance().mContext.resources.displayMetrics.density
            // Left inset of 15 dp rounded to whole pixels. Example: density 2 gives 15*2+0.5 =
            // 30.5, truncated to 30 px.
            offset = (15 * density + 0.5f).toInt().toFloat()
        }
        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            val childCount = parent.childCount
            for (i in 0 until childCount) {
                val child = parent.getChildAt(i)
                // The line is drawn at each visible child's bottom edge, from the inset to the
                // parent's right edge. getItemOffsets adds no space, so the line is drawn over the
                // row boundary.
                val top = child.bottom
                c.drawLine(offset, top.toFloat(), parent.width.toFloat(), top.toFloat(), paint)
            }
        }

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView,  state: RecyclerView.State) {
        }
    }

    inner class PermissionGroupAdapter : BaseExpandableRecyclerViewAdapter<PermissionGroup, AppPermission, PermissionGroupViewHolder, PermissionChildViewHolder>() {
        /**
         * Groups appear in the order they are added in init: call, contacts, SMS, location,
         * calendar, microphone. getGroupItem indexes straight into this list.
         */
        val callGroup = PermissionGroup(R.drawable.ic_check_permission_call, R.string.permission_checker_call, R.string.permission_checker_call_desc)
        val contactsGroup = PermissionGroup(R.drawable.ic_check_permission_contacts, R.string.permission_checker_contacts, R.string.permission_checker_contacts_desc)
        val smsGroup = PermissionGroup(R.drawable.ic_check_permission_sms, R.string.permission_checker_sms, R.string.permission_checker_sms_desc)
        val locationGroup = PermissionGroup(R.drawable.ic_check_permission_location, R.string.permission_checker_location, R.string.permission_checker_location_desc)
        val calendarGroup = PermissionGroup(R.drawable.ic_check_permission_canlendar, R.string.permission_checker_calender, R.string.permission_checker_calender_desc)
        val microphoneGroup = PermissionGroup(R.drawable.ic_check_permission_micro, R.string.permission_checker_microphone, R.string.permission_checker_microphone_desc)

        val groups = mutableListOf<PermissionGroup>()
        /**
         * Gets one description TextView for each group view holder created, not one for each bind.
         */
        var descViews : MutableList<TextView> = mutableListOf()

        init {
                groups.add(callGroup)
                groups.add(contactsGroup)
                groups.add(smsGroup)
                groups.add(locationGroup)
                groups.add(calendarGroup)
                groups.add(microphoneGroup)
        }

        override fun onBindChildViewHolder(holder: PermissionChildViewHolder, group: PermissionGroup, item: AppPermission) {
            val childViewHolder = holder as PermissionCheckerActivity.PermissionChildViewHolder

            // The icon is loaded through Glide from an IconModel built from the package name and
            // drawn with 30 px rounded corners.
            val request = Glide.with(childViewHolder.icon).load(IconModel(null, item.packageName))
            val transformation = RoundedCorners(30)
            request.apply(RequestOptions().transform(transformation)).into(childViewHolder.icon)
            childViewHolder.nameView.text = item.appName
            val allCount =  item.permissions.size.toString()
            val warningCount = item.warningPermissions.size.toString()
            val descText = childViewHolder.descView.resources.getString(R.string.permission_checker_desc, allCount, warningCount)
            val textView = childViewHolder.descView
            val spannable = SpannableString(descText)
            // The first occurrence of the total count is coloured blue and the last occurrence of
            // the warning count red. Example: totals 12 and 12 colour the first "12" blue and the
            // last "12" red.
            with(descText.indexOf(allCount)) { spannable.setSpan(
                blueSpan,
                this,
                this + allCount.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE) }
            with(descText.lastIndexOf(warningCount)) { spannable.setSpan(
                redSpan,
                this,
                this + warningCount.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE) }
            textView.text = spannable
        }
        override fun onCreateChildViewHolder(parent: ViewGroup, viewType: Int): PermissionChildViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_permission_checker_item, parent, false)
            return PermissionCheckerActivity.PermissionChildViewHolder(view)
        }

        override fun getGroupCount(): Int {
            return groups.size
        }

        /**
         * An index outside 0 to groups.size - 1 throws IndexOutOfBoundsException.
         */
        override fun getGroupItem(groupIndex: Int): PermissionGroup {
            return groups[groupIndex]
        }

        override fun onCreateGroupViewHolder(parent: ViewGroup?, viewType: Int): PermissionGroupViewHolder {
            val view = LayoutInflater.from(parent?.context)
                .inflate(R.layout.item_permission_checker_group, parent, false)
            // The description view is collected here, at creation time.
            descViews.add(view.findViewById(R.id.tv_desc))
            return PermissionCheckerActivity.PermissionGroupViewHolder(view)
        }

        override fun onBindGroupViewHolder(holder: PermissionGroupViewHolder, group: PermissionGroup, isExpanded: Boolean) {
            holder.bindGroup(group, isExpanded)
        }

        override fun onBindGroupViewHolder(holder: PermissionGroupViewHolder, group: PermissionGroup,
            isExpanded: Boolean, payloads: MutableList<Any>?) {
            // This payload overload delegates to the three-argument bind.
            onBindGroupViewHolder(holder, group, isExpanded)
            holder.bindGroup(group, isExpanded)
        }
    }

    class PermissionGroupViewHolder(itemView: View) : BaseExpandableRecyclerViewAdapter.BaseGroupViewHolder(itemView) {
        internal val icon : ImageView = itemView.findViewById(R.id.ic_icon)
        internal val nameView : TextView = itemView.findViewById(R.id.tv_name)
        internal val descView : TextView = itemView.findViewById(R.id.tv_desc)
        internal val sizeView : TextView = itemView.findViewById(R.id.tv_size)
        internal val progressBar : ProgressBar = itemView.findViewById(R.id.pb_clean)
        private val moreIcon : ImageView = itemView.findViewById(R.id.iv_more)

        /**
         * Swaps the arrow icon when a group expands or collapses, then asks the adapter to rebind
         * this row at its current position.
         */
        override fun onExpandStatusChanged(relatedAdapter: RecyclerView.Adapter<*>, isExpanding: Boolean) {
            if (isExpanding) {
                moreIcon.setImageResource(R.drawable.ic_check_permission_more_close)
            } else {
                moreIcon.setImageResource(R.drawable.ic_check_permission_more_open)
            }
            relatedAdapter.notifyItemChanged(adapterPosition)
        }

        fun bindGroup(group: PermissionGroup, isExpanded: Boolean) {
            icon.setImageResource(group.iconRes)
            nameView.setText(group.titleRes)
            descView.setText(group.descRes)
            // While a group is selected its progress bar shows; otherwise the bar is hidden and
            // the arrow shows the expand state.
            if (group.selected) {
                progressBar.visibility = View.VISIBLE
            } else {
                progressBar.visibility = View.INVISIBLE
                moreIcon.visibility = View.VISIBLE
                if (isExpanded) {
                    moreIcon.setImageResource(R.drawable.ic_check_permission_more_close)
                } else {
                    moreIcon.setImageResource(R.drawable.ic_check_permission_more_open)
                }
            }
            // The count shown is the number of AppPermission entries currently in the group, so it
            // drops after a package-removed broadcast and refresh.
            sizeView.text = group.permissions.size.toString()
        }
    }
    class PermissionChildViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        internal val icon : ImageView = itemView.findViewById(R.id.ic_icon)
        internal val nameView : TextView = itemView.findViewById(R.id.tv_name)
        internal val descView : TextView = itemView.findViewById(R.id.tv_desc)
    }

    companion object {
        /**
         * One span instance of each colour, shared by every child row the adapter binds.
         */
        val blueSpan = ForegroundColorSpan(Color.BLUE)
        val redSpan = ForegroundColorSpan(Color.parseColor("#CE2424"))
    }
}
