/*
 * Predicate for package scans that accepts every package it is given.
 */
package app.clean.accessibility

import android.content.pm.PackageInfo

object AllPackagesFilter : (PackageInfo) -> Boolean {
    override fun invoke(packageInfo: PackageInfo): Boolean = true
}
