/*
 * Header fragment for the main screen. It inflates the header layout, adds the status bar height
 * to the title's top padding, and uses itself as the click handler for the warning and settings
 * icons. On every onResume, the warning icon is shown or hidden according to
 * PrefsProvider.hasMissingPermissions. Clicks are routed by view id to PermissionActivity or
 * SettingActivity.
 */
package com.lorvatec.booster.free.ui.boot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.experiment.FunctionUsage
import app.fragment.base.BaseFragment
import com.booster.free.R
import com.lorvatec.booster.free.ui.settings.SettingActivity
import com.lorvatec.booster.free.ui.settings.permission.PermissionActivity
import app.prefs.PrefsProvider

class HeaderFragment : BaseFragment(), View.OnClickListener{

    lateinit var titleView: View
    lateinit var warningIcon: ImageView
    lateinit var settingIcon: ImageView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.main_fragment_header, container, false)
    }

    /**
     * A no-op. The only refresh this header does is the warning check in onResume.
     */
    override fun refreshData() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        titleView = view.findViewById(R.id.ll_title)
        warningIcon = view.findViewById(R.id.iv_warring)
        settingIcon = view.findViewById(R.id.iv_setting)
        settingIcon.setOnClickListener(this)
        warningIcon.setOnClickListener(this)
        val left = titleView.paddingLeft
        val top = titleView.paddingTop
        val right = titleView.paddingRight
        val bottom = titleView.paddingBottom
        // Runs once per freshly inflated view, so the status bar height is added exactly once on
        // top of the layout's own top padding.
        titleView.setPadding(left, top + FunctionUsage.Utils.getStatusBarHeight(titleView.context), right, bottom)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        updateWarningVisibility()
    }

    /**
     * Public, so it can be called outside onResume.
     */
    fun updateWarningVisibility() {
        // Returns early when the fragment has no context or is detached, because requireContext
        // would throw there.
        if (null == context || isDetached) {
            return
        }
        val context = requireContext()
        // GONE, unlike INVISIBLE, also frees the icon's layout space.
        if (PrefsProvider.hasMissingPermissions(context)) {
            warningIcon.visibility = View.VISIBLE
        } else {
            warningIcon.visibility = View.GONE
        }
    }

    /**
     * Both icons share this handler, and it dispatches on the clicked view's id. Any other id is
     * ignored.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_warring -> { val context = requireContext()
                PermissionActivity.launch(context, 1001, false)
            }
            R.id.iv_setting -> SettingActivity.launch(requireActivity())
        }
    }
}
