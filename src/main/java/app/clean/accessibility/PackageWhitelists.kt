/*
 * Package name lists read by PackageScanner, both of which start empty.
 */
package app.clean.accessibility

object PackageWhitelists {
    val systemPackages: List<String> = ArrayList()
    val keepPackages: List<String> = ArrayList()
}
