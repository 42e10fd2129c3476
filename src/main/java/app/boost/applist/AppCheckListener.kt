/*
 * Keeps the fragment's selectedPositions in step with one row checkbox: checking a row removes its
 * position, unchecking adds it, and then the speed-up button state is recomputed.
 */
package app.boost.applist

import android.widget.CheckBox
import android.widget.CompoundButton
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * listener to click on list item checkbox
 */
class AppCheckListener internal constructor(
    private val checkBox: CheckBox,
    private val adapter: BoostAppListFragment.AppListAdapter?,
    holder: BaseViewHolder?
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(
        buttonView: CompoundButton, isChecked: Boolean
    ) {
        // A negative tag means the adapter is rebinding this checkbox, so the change comes from
        // code and is ignored.
        if ((checkBox.tag as Int) < 0) {
            return
        }
        val position: Int = checkBox.tag as Int
        if (isChecked) {
            adapter!!.fragment.selectedPositions.remove(position)
        } else {
            adapter!!.fragment.selectedPositions.add(position)
        }
        adapter.fragment.updateSpeedUpButton()
    }
}
