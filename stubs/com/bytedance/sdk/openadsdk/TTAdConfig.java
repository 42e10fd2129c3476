// Stand-in for the Pangle ad SDK (not served by Maven Central): it never fills an ad.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {

    /**
     * Empty here; Pangle's builder takes the app id and settings and builds a config.
     */
    public static class Builder {
    }
}
