/*
 * Handles the uninstall button of AppManagerActivity by reading its selectedModels and passing
 * them to its presenter. A single selection is uninstalled at once. Several selections first show
 * a ConfirmDialog whose positive button runs UninstallConfirmListener with the same list. In both
 * cases the requestCode of the last selected model is stored in pendingUninstallId once the call
 * is made or the dialog is shown.
 */
package app.appmanager.click

import android.view.View
import app.manager.UninstallConfirmListener
import app.core.base.widget.dialog.ConfirmDialog
import com.lorvatec.booster.free.ui.appmanager.AppManagerActivity
import com.booster.free.R

class UninstallClickListener(private val activity: AppManagerActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // An empty selection returns here, so the last-index read at the end never sees a size of
        // zero.
        if (activity.selectedModels.size <= 0) {
            return
        }

        if (activity.selectedModels.size == 1) {
            activity.presenter.uninstallPackages(activity.selectedModels)
        } else {
            // Several apps: ask for confirmation before uninstalling
            val presenter = activity.presenter
            val list = activity.selectedModels
            if (list.isNotEmpty()) {
                val size = list.size
                val unit = if (size == 1) {
                    presenter.context.getString(R.string.app_unit)
                } else {
                    presenter.context.getString(R.string.apps_units)
                }
                val titleFormat = presenter.context.getString(R.string.appmanager_uninstall_confim_title)
                val title = String.format(titleFormat, "$size $unit")
                val dialog = ConfirmDialog(presenter.context)
                dialog.titleText = title
                val listener = UninstallConfirmListener(presenter, list)
                dialog.setPositiveButton(R.string.appmanager_uninstall, listener)
                dialog.setNegativeButton(R.string.cancel, null)
                dialog.show()
            }
        }

        activity.pendingUninstallId =
            activity.selectedModels[activity.selectedModels.size - 1].requestCode
    }
}
