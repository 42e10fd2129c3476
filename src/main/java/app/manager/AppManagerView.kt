/*
 * Callbacks through which the presenter hands loaded apps and change notices to the screen.
 */
package app.manager

interface IAppManagerView {
  fun onPackagesLoaded(pkgModels: MutableList<AppInfoModel>)
  fun onDataChanged()
}
