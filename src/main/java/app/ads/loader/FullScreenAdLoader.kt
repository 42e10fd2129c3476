/*
 * Loads a full-screen video ad through TTAdSdk and shows it on an Activity, running the caller's
 * callback when the ad closes, or at once if nothing is ready. fetchAd starts an asynchronous
 * request and returns before any result, so ad stays null until the SDK reports the video cached.
 */
package app.ads.loader

import android.app.Activity
import android.content.Context
import app.ads.AdLoader
import app.experiment.EventTracker
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import java.util.Date

/**
 * 全屏视频直接展示
 */
class FullScreenAdLoader(adId: String) : AdLoader<TTFullScreenVideoAd>(adId) {

    override fun fetchAd(context: Context, viewContainer: Any?): AdLoader<TTFullScreenVideoAd> {

        EventTracker.getInstance().logEvent("ad_i_load")

        // Without an Activity no request is made, though the load event has already been logged.
        if (context !is Activity) return this

        // 获取AdNative对象
        val ttAdNative = TTAdSdk.getAdManager().createAdNative(context)

        // 创建获取广告请求对象
        val adSlot = AdSlot.Builder()
            .setCodeId(adId) //广告位ID
            .setExpressViewAcceptedSize(500f, 500f)
            .setSupportDeepLink(true)
            .setOrientation(TTAdConstant.VERTICAL) //设置横竖屏
            .build()

        // 加载广告
        ttAdNative.loadFullScreenVideoAd(adSlot, object : TTAdNative.FullScreenVideoAdListener {

            override fun onError(code: Int, msg: String?) {
                EventTracker.getInstance().logEvent("ad_i_load_error")
            }

            lateinit var mTtAd: TTFullScreenVideoAd

            // Only holds the loaded ad; ad is set in the cached callback, so showAdOrNext only
            // ever plays a video the SDK has finished caching.
            override fun onFullScreenVideoAdLoad(ttAd: TTFullScreenVideoAd) {
                mTtAd = ttAd
            }

            override fun onFullScreenVideoCached() {
                EventTracker.getInstance().logEvent("ad_i_load_success")
                ad = mTtAd
                Date().time
            }
        })

        return this
    }

    /**
     * With a non-Activity context the callback is not run at all; otherwise it runs after the ad
     * closes, or immediately when ad is null.
     */
    override fun showAdOrNext(context: Context, viewContainer: Any?, runnable: () -> Unit) {
        if (context !is Activity) return
        if (ad != null) {
            ad!!.setFullScreenVideoAdInteractionListener(FullScreenInteractionListener(runnable, context))
            EventTracker.getInstance().logEvent("ad_i_show")
            ad!!.showFullScreenVideoAd(context)

        } else {
            runnable()
        }
    }

    override fun destroy() {
    }

    /**
     * 全屏视频回调监听器
     */
    class FullScreenInteractionListener(
        private val callback: () -> Unit, private val context: Context
    ) : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {

        override fun onAdShow() {
            //视频广告展示
        }

        override fun onAdVideoBarClick() {
            //视频广告被点击
        }

        /**
         * The only event that resumes the caller's flow; skipping or completing the video alone
         * does not invoke it.
         */
        override fun onAdClose() {
            //关闭视频广告
            callback()
        }

        override fun onVideoComplete() {
            //视频广告播放完成
        }

        override fun onSkippedVideo() {
            //视频广告被点击跳过
        }

    }
}
