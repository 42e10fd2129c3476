/*
 * Handles a whitelist row toggle. It shows or hides the row's protected marker and toasts added or
 * removed. It then adds or removes the app's package name in the activity's whiteListPackages. The
 * whole set goes to WhiteListManager.setWhiteSet after every handled change.
 */
package app.boost.applist

import android.widget.CompoundButton
import android.widget.Toast
import androidx.annotation.StringRes
import app.clean.accessibility.AppInfo
import app.experiment.FunctionUsage
import app.optimize.WhiteListManager
import com.lorvatec.booster.free.ui.result.WhiteListActivity
import com.booster.free.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class WhiteListCheckListener internal constructor(
    private val adapter: WhiteListActivity.WhiteListAdapter,
    private val appInfo: AppInfo,
    holder: BaseViewHolder
) :
    CompoundButton.OnCheckedChangeListener {
    private val holder: BaseViewHolder

    init {
        this.holder = holder
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Changes on a row whose view has no parent are ignored, so no toast or set update happens
        // for them.
        if (holder.itemView
                .parent == null
        ) {
            return
        }

        holder.setVisible(R.id.white_list_protected, isChecked)
        @StringRes val tip: Int =
            if (isChecked) R.string.white_list_added else R.string.white_list_removed_from
        val ctx = FunctionUsage.Utils.appContext
        Toast.makeText(ctx, tip, Toast.LENGTH_SHORT).show()
        if (isChecked) {
            adapter.activity.whiteListPackages.add(appInfo.packageName)
        } else {
            adapter.activity.whiteListPackages.remove(appInfo.packageName)
        }

        WhiteListManager.setWhiteSet(adapter.activity.whiteListPackages)
    }

}
