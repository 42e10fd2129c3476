package app.fragment.base

import androidx.fragment.app.Fragment

open class BaseFragment : Fragment() {
    /**
     * Subclasses get refreshData() every time onStart() runs, after the base behaviour.
     */
    override fun onStart() {
        super.onStart()
        refreshData()
    }

    /**
     * No-op by default. Override it to reload content.
     */
    open fun refreshData() {
    }
}
