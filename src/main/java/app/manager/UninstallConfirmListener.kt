package app.manager

import android.content.DialogInterface

class UninstallConfirmListener(
  val presenter: AppManagerPresenter,
  val pkgModels: List<AppInfoModel>
) : DialogInterface.OnClickListener {

  /**
   * Any button, whatever which says, uninstalls all given models, then closes the dialog.
   */
  override fun onClick(dialogInterface: DialogInterface?, which: Int) {
    presenter.uninstallPackages(pkgModels)
    dialogInterface?.dismiss()
  }
}
