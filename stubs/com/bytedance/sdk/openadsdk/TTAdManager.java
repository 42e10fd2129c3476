// Stand-in for the Pangle ad SDK (not served by Maven Central): it never fills an ad.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative() {
            @Override
            public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
                // Answers during the call; Pangle's SDK calls back asynchronously.
                listener.onError(TTAdConstant.NO_FILL, "no ad to show");
            }
        };
    }
}
