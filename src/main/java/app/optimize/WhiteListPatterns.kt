/*
 * Default white-list package names and name prefixes, both empty here.
 */
package app.optimize

object WhiteListPatterns {

	@JvmField
    val defaultWhitePackages: List<String> = listOf()
	@JvmField
    val defaultWhitePrefixes: List<String> = listOf()

}
