/*
 * Reuses UnitAdLoader unchanged: fetch only logs, and show runs the callback immediately.
 */
package app.ads.loader

class ExpressAdLoader(adId: String) : UnitAdLoader(adId) {

}
