package app.manager

/**
 * AppListLoader calls onPackagesLoaded on the UI thread with a sorted list.
 */
interface IAppManagerView {
  fun onPackagesLoaded(pkgModels: List<AppInfoModel>?)
  fun onDataChanged()
}
