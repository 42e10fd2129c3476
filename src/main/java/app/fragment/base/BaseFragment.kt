package app.fragment.base

import androidx.fragment.app.Fragment

open class BaseFragment : Fragment() {
    /**
     * Subclasses get refreshData() every time z() runs, after the base behaviour.
     */
    override fun z() {
        super.z()
        refreshData()
    }

    /**
     * No-op by default. Override it to reload content.
     */
    open fun refreshData() {
    }
}
