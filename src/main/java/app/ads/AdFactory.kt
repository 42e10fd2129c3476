/*
 * Picks an AdLoader implementation for an ad slot id from an integer type, with unknown types
 * falling back to UnitAdLoader.
 */
package app.ads

import app.ads.loader.CachedAdLoader
import app.ads.loader.ExpressAdLoader
import app.ads.loader.FullScreenAdLoader
import app.ads.loader.UnitAdLoader

object AdFactory {

    private val cache: MutableMap<String, CachedAdLoader> = mutableMapOf()

    fun create(loaderType: Int, adId: String): AdLoader<*> {
        return when (loaderType) {
            1 -> FullScreenAdLoader(adId) // 全屏
            // The same adId always gets back the one CachedAdLoader kept in the map.
            2 -> cache[adId] ?: CachedAdLoader(adId).also { cache[adId] = it } // 缓存
            3 -> ExpressAdLoader(adId)
            else -> UnitAdLoader(adId)
        }
    }
}
