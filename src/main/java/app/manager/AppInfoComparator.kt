/*
 * The collator is fetched once per comparator, so sorting follows the default locale as it was at
 * construction.
 */
package app.manager

import java.text.Collator

/**
 * Orders the app manager's list by app name, in the device locale's collation.
 */
class AppInfoComparator : Comparator<AppInfoModel> {
  private val collator = Collator.getInstance()

  override fun compare(o1: AppInfoModel, o2: AppInfoModel): Int = collator.compare(o1.appName, o2.appName)
}
