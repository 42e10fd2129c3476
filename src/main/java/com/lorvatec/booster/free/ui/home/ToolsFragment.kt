/*
 * Shows the tools page: six rows, each opening one activity, plus a red dot that marks unread
 * notifications. Each row gets a ToolsItemClickListener whose index picks the target. A click goes
 * through closeDrawerAndStart, which closes the MainActivity drawer if it is open and then posts
 * an OpenIntentRunnable on the root view 350 ms later. The dot comes from onChanged, which posts
 * an UnreadCountTask to a worker handler. Its callback sets the dot's visibility while the
 * fragment is still attached.
 */
package com.lorvatec.booster.free.ui.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.GravityCompat
import app.fragment.base.BaseFragment
import app.home.tasks.OpenIntentRunnable
import app.notify.core.NotifyController
import app.notify.core.UnreadCountTask
import app.notify.util.WorkerThreads
import com.lorvatec.booster.free.MainActivity
import com.booster.free.R

/**
 * Keeps the unread red dot in step with NotifyController: it registers on attach and unregisters
 * in onDetach().
 */
class ToolsFragment : BaseFragment(), NotifyController.ChangeListener {

    /**
     * Set in onCreateView. closeDrawerAndStart posts its delayed runnable on this view, so before
     * inflation it is null and a click posts nothing.
     */
    var rootView: View? = null
    /**
     * Looked up once per inflation. The unread callback writes to it through a safe call, so the
     * callback does nothing if the view is missing.
     */
    var redDotView: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.main_fragment_tools, container, false)
        redDotView = rootView?.findViewById(R.id.iv_red)
        // Sets the dot once from the current count, before any change notification arrives.
        onChanged()
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The index must match the branch in ToolsItemClickListener; here 0 is notifications and 5
        // is flashlight. Reordering these lines or the branches changes which activity each row
        // opens.
        view.findViewById<View>(R.id.ll_notify).setOnClickListener(ToolsItemClickListener(0, this))
        view.findViewById<View>(R.id.ll_apps).setOnClickListener(ToolsItemClickListener(1, this))
        view.findViewById<View>(R.id.ll_boost_up).setOnClickListener(ToolsItemClickListener(2, this))
        view.findViewById<View>(R.id.ll_permission_checker).setOnClickListener(ToolsItemClickListener(3, this))
        view.findViewById<View>(R.id.ll_wifi).setOnClickListener(ToolsItemClickListener(4, this))
        view.findViewById<View>(R.id.ll_flash).setOnClickListener(ToolsItemClickListener(5, this))
    }

    override fun onChanged() {
        val controller = NotifyController.ControllerHolder.instance
        val callback = object : NotifyController.Callback<Int?> {
            override fun onResult(result: Int?) {
                val count = result
                if (!isDetached) {
                    // The dot shows only for a count above zero. INVISIBLE keeps its layout space,
                    // so nothing shifts. Nothing changes while the fragment is detached.
                    redDotView?.visibility = if (count != null && count > 0) View.VISIBLE else View.INVISIBLE
                }
            }
        }
        // The count is fetched on WorkerThreads.workerHandler, not on the caller's thread, and the
        // result comes back through callback.
        WorkerThreads.workerHandler.post(UnreadCountTask(controller, callback))
    }

    override fun refreshData() {

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        NotifyController.ControllerHolder.instance.addChangeListener(this)
    }

    override fun onDetach() {
        super.onDetach()
        NotifyController.ControllerHolder.instance.removeChangeListener(this)
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Public wrapper over startActivity, so code outside the fragment can launch an intent through
     * it.
     */
    fun startIntent(intent: Intent) {
        startActivity(intent)
    }

    companion object {

    @JvmStatic
    fun closeDrawerAndStart(toolsFragment: ToolsFragment, eventName: String, intent: Intent) {
        // The host must be a MainActivity; any other host makes this cast throw
        // ClassCastException.
        val activity = (toolsFragment.activity as MainActivity)
        if (activity.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            activity.drawerLayout.closeDrawer(GravityCompat.START)
        }
        // The activity is not launched here. OpenIntentRunnable gets the event name and intent and
        // runs 350 ms later, and only if rootView exists.
        toolsFragment.rootView?.postDelayed(OpenIntentRunnable(toolsFragment, eventName, intent), 350)
    }
}
}
