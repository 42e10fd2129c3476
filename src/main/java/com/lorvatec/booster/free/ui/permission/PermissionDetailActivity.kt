/*
 * Shows one app's permissions, taken from a Parcelable intent extra, as a list with two groups:
 * permissions also found in the warning map come first, then all the others, each group under a
 * header row. Tapping a row's warning icon reuses one shared dialog to show that permission's
 * warning text. Back navigation goes through an interstitial loader, which decides when finish()
 * runs. A local broadcast receiver closes the screen if the shown package is removed; it is
 * registered in onCreate and unregistered in onDestroy.
 */
package com.lorvatec.booster.free.ui.permission

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.experiment.EventTracker
import app.experiment.FunctionUsage
import app.ads.AdInterstitialLoader
import app.ui.loading.BaseLoadingActivity
import app.permission.PermissionScanner
import com.lorvatec.libs.base.glide.IconModel
import com.booster.free.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

class PermissionDetailActivity : BaseLoadingActivity() {

    private lateinit var recyclerView: RecyclerView
    private lateinit var appIconView: ImageView
    private lateinit var appNameView: TextView
    /**
     * Set only in onCreate, and needed before the adapter, the icon load, uninstall and the
     * receiver can use it.
     */
    private lateinit var appPermission: AppPermission

    /**
     * Built once with only an OK button; each warning tap overwrites its title and message before
     * show().
     */
    private lateinit var customDialog: AlertDialog

    private lateinit var adInterstitialLoader : AdInterstitialLoader

    /**
     * Held in a field so that onDestroy unregisters the same instance onCreate registered.
     */
    private val removedPackageReceiver = RemovedPackageReceiver()

    /**
     * Sends hardware back through the same ad-gated path as toBack, instead of finishing at once.
     */
    override fun onBackPressed() {
        toBack(null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_permission_checker_detail)
        // Must be assigned here because toBack reads this lateinit field, and back can be pressed
        // any time after creation.
        adInterstitialLoader = AdInterstitialLoader("100028")
        FunctionUsage.Utils.setTransparentStatusBar(this)
        FunctionUsage.Utils.setLightStatusBar(this, false)
        FunctionUsage.Utils.applyStatusBarPadding(findViewById<View>(R.id.cl_title))

        recyclerView = findViewById(R.id.rv_checker)
        recyclerView.addItemDecoration(ItemDividerDecoration())
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = layoutManager
        appIconView = findViewById(R.id.iv_app_icon)
        appNameView = findViewById(R.id.tv_app_name)
        customDialog = AlertDialog.Builder(this)
            .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
            .create()
        // The !! throws if the extra is missing, so the activity cannot start without it; the
        // lines after it depend on this value.
        appPermission = intent.getParcelableExtra<AppPermission>("permission_data")!!
        recyclerView.adapter =
            PermissionAdapter(appPermission.permissions, appPermission.warningPermissions)
        Glide.with(this)
            .load(IconModel(null, appPermission.packageName))
            .apply(RequestOptions().transform(RoundedCorners(30)))
            .into(appIconView)
        appNameView.text = appPermission.appName
        // Registered with the application context's LocalBroadcastManager, so only broadcasts sent
        // within this process with this action arrive.
        LocalBroadcastManager.getInstance(applicationContext).registerReceiver(
            removedPackageReceiver,
            IntentFilter().apply { addAction("action_package_remove") })
        EventTracker.getInstance().logEvent("permission_detail_pv")
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(applicationContext)
            .unregisterReceiver(removedPackageReceiver)
    }

    /**
     * The view argument is never read, and onBackPressed passes null; finish() runs only if the
     * loader calls back the lambda.
     */
    fun toBack(view: View?) {
        adInterstitialLoader.action(this){
            finish()
        }
    }

    /**
     * Builds a URI such as package:com.example.app and starts ACTION_DELETE with it, asking the
     * system to uninstall that package.
     */
    fun toUninstall(view: View) {
        val uri = Uri.fromParts("package", appPermission.packageName, null)
        val intent = Intent(Intent.ACTION_DELETE)
        intent.data = uri
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    inner class PermissionAdapter(
        permissions: Map<String, Boolean>,
        warningPermission: Map<String, Boolean>
    ) : RecyclerView.Adapter<PermissionViewHolder>() {

        private val permissions: Map<String, Boolean> = permissions
        private val warningPermissions: Map<String, Boolean> = warningPermission
        /**
         * Flat list of header and permission rows in display order; positions here are adapter
         * positions.
         */
        private val items = mutableListOf<PermissionItem>()

        // Warning permissions come first, then the others, each list under its own group header.
        init {
            val warningItems = mutableListOf<PermissionItem>()
            warningItems.add(
                PermissionItem(
                    ITEM_GROUP,
                    resources.getString(R.string.permission_checker_detail_warning),
                    false,
                    0
                )
            )
            val otherItems = mutableListOf<PermissionItem>()
            otherItems.add(
                PermissionItem(
                    ITEM_GROUP,
                    resources.getString(R.string.permission_checker_detail_other),
                    false,
                    0
                )
            )
            // Runs in the permissions map's own order; each entry's Boolean becomes the row's
            // allowed flag. A key found only in warningPermissions is never shown. For example,
            // permissions {CAMERA=true, INTERNET=false} with warnings {CAMERA} give: warning
            // header, CAMERA, other header, INTERNET.
            permissions.entries.forEach {
                if (warningPermissions.keys.contains(it.key)) {
                    warningItems.add(
                        PermissionItem(
                            ITEM_CONTENT,
                            it.key,
                            it.value,
                            PermissionScanner.getWarningResId(it.key)
                        )
                    )
                } else {
                    // A warning id of 0 marks a row as having no warning, which onBindViewHolder
                    // checks.
                    otherItems.add(PermissionItem(ITEM_CONTENT, it.key, it.value, 0))
                }
            }
            // Both headers are always added, even when their group has no rows.
            items.addAll(warningItems)
            items.addAll(otherItems)
        }

        /**
         * Any view type other than ITEM_GROUP gets the permission row layout.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PermissionViewHolder {
            return PermissionViewHolder(
                if (viewType == ITEM_GROUP) {
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_permission_detail_group,
                        parent,
                        false
                    )
                } else {
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_permission_detail_item,
                        parent,
                        false
                    )
                }
            )

        }

        override fun getItemViewType(position: Int): Int {
            return items[position].itemType
        }

        override fun onBindViewHolder(
            holder: PermissionViewHolder,
            position: Int
        ) {
            val item = items[position]
            holder.nameView.text = item.content
            // INVISIBLE, not GONE, so the row keeps its layout when the permission is not allowed.
            // Header rows have allowed=false.
            holder.allowView?.visibility = if (item.allowed) View.VISIBLE else View.INVISIBLE
            // These views are nullable because findViewById returns null when the inflated layout
            // lacks that id; the color logic below runs only when the warning icon exists.
            holder.warningIcon?.let {
                if (item.warningResId == 0) {
                    // Holders are recycled, so the tag and both text colors are set in both
                    // branches; otherwise a reused holder could keep red text or open the dialog
                    // for an earlier row.
                    it.tag = null
                    it.visibility = View.GONE
                    holder.allowView?.setTextColor(NORMAL_TEXT_COLOR)
                    holder.nameView.setTextColor(NORMAL_TEXT_COLOR)
                } else {
                    it.tag = item
                    it.visibility = View.VISIBLE
                    holder.allowView?.setTextColor(WARNING_COLOR)
                    holder.nameView.setTextColor(WARNING_COLOR)
                }
            }
        }

        override fun getItemCount(): Int {
            return items.size
        }
    }

    inner class PermissionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(R.id.tv_name)
        var allowView: TextView? = itemView.findViewById(R.id.tv_allow)
        var warningIcon: ImageView? = itemView.findViewById(R.id.iv_warning)

        init {
            // Added once per holder, so it reads the tag at click time; that tag holds the item
            // currently bound, or null when there is no warning.
            warningIcon?.setOnClickListener {
                if (it.tag is PermissionItem) {
                    customDialog.apply {
                        setTitle((it.tag as PermissionItem).content)
                        // Qualified to the activity, because inside apply the receiver is the
                        // dialog.
                        val resources = this@PermissionDetailActivity.resources
                        val msg = resources.getString((it.tag as PermissionItem).warningResId)
                        setMessage(msg)
                        show()
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Values returned by getItemViewType and compared in onCreateViewHolder.
         */
        const val ITEM_GROUP = 0
        const val ITEM_CONTENT = 1
        val WARNING_COLOR = Color.parseColor("#FF0000")
        val NORMAL_TEXT_COLOR = Color.parseColor("#333333")
    }

    inner class PermissionItem(
        val itemType: Int,
        val content: String,
        val allowed: Boolean,
        val warningResId: Int
    )

    inner class ItemDividerDecoration : RecyclerView.ItemDecoration() {
        private val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            // An ARGB colour string, so the divider is drawn partly transparent.
            color = Color.parseColor("#14000000")
        }
        /**
         * Converts dp to pixels and rounds to the nearest pixel: at density 2.0, 15 dp gives 30.5,
         * which truncates to 30. The !! throws if appContext is null when the decoration is
         * created.
         */
        private val dividerStartX =
            (15f * FunctionUsage.Utils.appContext!!.resources.displayMetrics.density + 0.5f).toInt().toFloat()
        /**
         * Same rounding: at density 3.0, 75 dp gives 225.5, which becomes 225 pixels.
         */
        private val lastItemBottomInset =
            (75f * FunctionUsage.Utils.appContext!!.resources.displayMetrics.density + 0.5f).toInt()

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Adds bottom space only under the view at the last adapter position; all other rows
            // get no offset.
            if (parent.getChildAdapterPosition(view) == state.itemCount - 1) {
                outRect.bottom = lastItemBottomInset
            }
        }

        /**
         * Draws under the item views, one line at the bottom edge of every attached child, header
         * rows included, from the start inset to the list's right edge.
         */
        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            val childCount = parent.childCount
            for (i in 0 until childCount) {
                val child = parent.getChildAt(i)
                val top = child.bottom.toFloat()
                c.drawLine(
                    dividerStartX,
                    top,
                    parent.width.toFloat(),
                    top,
                    dividerPaint
                )
            }

        }
    }

    inner class RemovedPackageReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            // A null intent or a missing extra does nothing; TextUtils.equals also accepts nulls,
            // and only a matching package closes the screen.
            intent?.getStringExtra("key_removed_pkg")?.let { removedPkg ->
                if (TextUtils.equals(removedPkg, appPermission.packageName))
                    finish()
            }
        }
    }
}
