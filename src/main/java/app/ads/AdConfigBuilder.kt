/*
 * Subclass of the SDK's TTAdConfig.Builder that adds no behaviour of its own.
 */
package app.ads

import com.bytedance.sdk.openadsdk.TTAdConfig

class AdConfigBuilder : TTAdConfig.Builder() {

}
