/*
 * Assigns the junk_history variant first, then homeStyle, on first access.
 */
package app.experiment

/**
 * 最小化实现 AB_TEST
 */
object AbTestConfig {

    init {
        AbTestVariant("junk_history", 1)
    }

    // 首页风格
    val homeStyle = AbTestVariant("home_style", 1)

}
