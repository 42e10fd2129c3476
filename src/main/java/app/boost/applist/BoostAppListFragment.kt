/*
 * Shows running apps as a checkable list under a header that reports the count and offers an
 * enable prompt. Data arrives through showAppList. Row checkboxes record unchecked positions in
 * selectedPositions through AppCheckListener, and updateSpeedUpButton disables the button when
 * every row is unchecked. A speed-up tap collects the still-checked apps and removes the result
 * fragment from the hosting BoostResultActivity. It then launches a kill coroutine and runs a
 * color animation. The lateinit views exist only after onViewCreated; showAppList returns early
 * until then.
 */
package app.boost.applist

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.clean.accessibility.AppInfo
import app.fragment.base.BaseFragment
import app.experiment.FunctionUsage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lorvatec.booster.free.ui.result.BoostResultActivity
import com.lorvatec.booster.free.ui.settings.permission.PermissionActivity
import com.booster.free.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.app.common.permission.PermissionUtils
import kotlinx.coroutines.launch

class BoostAppListFragment : BaseFragment() {
    private lateinit var recyclerView: RecyclerView
    private var appAdapter =
        AppListAdapter(ArrayList())
    /**
     * Despite its name, this holds the data positions (header excluded) of rows the user has
     * unchecked. Checked rows are the ones absent from it, and speed-up kills only those.
     */
    var selectedPositions: MutableSet<Int> = LinkedHashSet()
    private lateinit var speedUpActionView: TextView
    private lateinit var llSuperBoost: View
    private lateinit var tvRunning: TextView
    private lateinit var progressBar: ProgressBar

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_boost_app_list, null)
    }

    /**
     * kind picks the action: 0 opens the permission screen, 1 runs the boost, and any other value
     * throws.
     */
    private class SpeedUpClickHandler(
        private val kind: Int,
        fragment: BoostAppListFragment
    ) : View.OnClickListener {
        private val fragment: BoostAppListFragment

        init {
            this.fragment = fragment
        }

        override fun onClick(v: View) {
            when (kind) {
                0 -> {
                    PermissionActivity
                        .launch(fragment.requireContext(), 2, true)
                }
                1 -> {
                    // Disabled at once, so a second tap cannot start another kill while this one
                    // runs.
                    fragment.speedUpActionView.isEnabled = false
                    val activity = fragment.activity as BoostResultActivity
                    val currentApps: MutableList<AppInfo> = ArrayList()
                    // Data indices match the stored positions because neither counts the header.
                    // Example: with three apps and selectedPositions {1}, the apps at 0 and 2 are
                    // killed.
                    for ((index, app) in fragment.appAdapter.data.withIndex()) {
                        if (!fragment.selectedPositions.contains(index)) {
                            currentApps.add(app)
                        }
                    }
                    val applicationsToKill = currentApps.toMutableList()

                    activity.mLottieBgView.visibility = View.VISIBLE
                    activity.startWindowTransfer()
                    activity.mWhiteListActionView.visibility = View.GONE
                    val fm: FragmentManager = activity.supportFragmentManager
                    val transaction = fm.beginTransaction()
                    // Requires the activity's mResultFragment to be set; the !! throws otherwise.
                    transaction.remove(activity.mResultFragment!!)
                    transaction.commit()
                    // transferDone picks which coroutine performs the kill. Both run in the
                    // activity's lifecycleScope, so they are cancelled when the activity is
                    // destroyed.
                    if (activity.transferDone) {
                        activity.lifecycleScope.launch(
                            block = CleanTaskCoroutine(activity, applicationsToKill)
                        )
                    } else {
                        activity.lifecycleScope.launch(
                            block = KillAppsCoroutine(activity, applicationsToKill)
                        )
                    }
// 设置动画
                    val animator = ObjectAnimator.ofInt(
                        activity.mOpView,
                        "backgroundColor",
                        activity.mColorStart,
                        activity.mColorEnd,
                        activity.mColorMid,
                        activity.mColorPrimary
                    )
                    // Moves the op view's background through four colors over 8 seconds.
                    // ArgbEvaluator blends each channel separately; without it, ofInt would
                    // interpolate the packed color ints as plain numbers.
                    animator.duration = 8000
                    animator.setEvaluator(ArgbEvaluator())
                    animator.repeatCount = 0
                    animator.addListener(BoostAnimatorListener(activity))
                    // Only on the KillAppsCoroutine path does the activity receive the total app
                    // count and a per-frame counter listener.
                    if (!activity.transferDone) {
                        activity.mTotalCount = applicationsToKill.size
                        animator.addUpdateListener(
                            CounterAnimatorListener(
                                activity
                            )
                        )
                    }
                    animator.start()
                }
                else -> throw NullPointerException()
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        progressBar = view.findViewById(R.id.progressBar)
        recyclerView = view.findViewById(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(getActivity())
        recyclerView.adapter = appAdapter
        recyclerView.addItemDecoration(SpaceItemDecoration())
        speedUpActionView = view.findViewById(R.id.tv_speed_up_action)
        // Kind 1 is the boost action; the header's enable button below uses kind 0.
        speedUpActionView.setOnClickListener(SpeedUpClickHandler(1, this))

        // header
        val headerView = LayoutInflater.from(getActivity())
            .inflate(R.layout.header_booster_app_list, null)
        headerView.findViewById<View>(R.id.enableAction).setOnClickListener(SpeedUpClickHandler(0, this))
        tvRunning = headerView.findViewById(R.id.tv_running)
        tvRunning.setText(R.string.boost_scanning)
        llSuperBoost = headerView.findViewById(R.id.ll_super)
        // add the header view at the top of the header layout
        appAdapter.addHeaderView(headerView, 0)
        updateSuperBoostVisibility()
    }

    /**
     * Ignores calls while the fragment is not attached or its views are not yet created.
     */
    fun showAppList(appInfos: List<AppInfo>) {
        if (!isAdded || isDetached) {
            return
        }
        if (!::progressBar.isInitialized) {
            return
        }
        progressBar.visibility = View.GONE
        // replace the list data and refresh
        val adapter = appAdapter
        // Data is replaced only when a different list object is passed. The adapter holds its own
        // copy, so this is true for any list other than adapter.data.
        if (appInfos !== adapter.data) {
            adapter.setNewInstance(appInfos.toMutableList())
        }
        updateSpeedUpButton()
        // The running-apps text is formatted with the number of apps passed in.
        tvRunning.text = requireContext().getString(R.string.boost_running, appInfos.size)
    }

    fun updateSpeedUpButton() {
        // The button is disabled with the unselected background when every row is unchecked.
        // Example: 5 apps with 5 unchecked positions. An empty list also disables it, since 0
        // equals 0.
        speedUpActionView.setBackgroundResource(if (selectedPositions.size == appAdapter.data.size) R.drawable.bg_txt_shape_unselected else R.drawable.bg_finish_txt_shape)
        speedUpActionView.isEnabled = selectedPositions.size != appAdapter.data.size
    }

    /**
     * The super-boost prompt is hidden only when both accessibility and overlay permissions are
     * granted.
     */
    fun updateSuperBoostVisibility() {
        if (PermissionUtils.isAccessibilityEnabled(requireContext()) && PermissionUtils.isOverlayGranted(
                requireContext()
            )
        ) {
            llSuperBoost.visibility = View.GONE
        } else {
            llSuperBoost.visibility = View.VISIBLE
        }
    }

    /**
     * Declared inner so it can read selectedPositions. fragment exposes the enclosing instance to
     * AppCheckListener.
     */
    inner class AppListAdapter(apps: List<AppInfo>) : BaseQuickAdapter<AppInfo, BaseViewHolder>(R.layout.item_booster_app_list, apps.toMutableList()) {
        val fragment: BoostAppListFragment
            get() = this@BoostAppListFragment

        override fun convert(helper: BaseViewHolder, item: AppInfo) {
            helper.setText(R.id.app_name, item.appName)
            helper.setImageDrawable(R.id.app_icon, item.appIcon)
            val checkBox = helper.getView<CheckBox>(R.id.check_box)

// get the real position
            val position =
                helper.adapterPosition - if (appAdapter.hasHeaderLayout()) 1 else 0

// set state
            checkBox.tag = -1 // clear state
            // The -1 tag set just above makes a listener left from a recycled binding return early
            // here, so restoring the checked state does not change selectedPositions. Position
            // removes the header offset: adapterPosition 3 becomes position 2.
            checkBox.isChecked = !selectedPositions.contains(position)
            checkBox.tag = position
            checkBox.setOnCheckedChangeListener(
                AppCheckListener(
                    checkBox,
                    this,
                    helper
                )
            )
        }
    }

    override fun refreshData() {}

    /**
     * Adds 65dp of space below the last item only.
     */
    internal class SpaceItemDecoration() :
        RecyclerView.ItemDecoration() {
        /**
         * dp are converted to px with rounding: at density 2.75, 65 × 2.75 + 0.5 = 179.25, which
         * truncates to 179. appContext must be set before this decoration is built.
         */
        private val bottomPadding =
            (65 * FunctionUsage.Utils.appContext!!.resources.displayMetrics.density + 0.5f).toInt()

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val itemPosition = parent.getChildAdapterPosition(view)
            // Only the position equal to state.itemCount - 1 gets bottomPadding; every other item keeps
            // zero offsets.
            if (itemPosition == state.itemCount - 1) {
                outRect.bottom = bottomPadding
            }
        }
    }

}
