// Stand-in for the Pangle ad SDK (not served by Maven Central): it never fills an ad.
package com.bytedance.sdk.openadsdk;

public final class TTAdConstant {
    public static final int VERTICAL = 1;
    /** Error code given to every load: there is no ad. */
    public static final int NO_FILL = 20001;

    private TTAdConstant() {
    }
}
