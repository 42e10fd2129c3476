package app.ads.loader

/**
 * 缓存的广告
 * 会重复使用ad
 */
class CachedAdLoader(adId: String) : UnitAdLoader(adId) {

}
