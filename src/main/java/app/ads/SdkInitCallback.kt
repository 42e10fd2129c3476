package app.ads

import com.bytedance.sdk.openadsdk.TTAdSdk

/**
 * Both init outcomes are accepted and ignored here.
 */
class SdkInitCallback : TTAdSdk.InitCallback {

    /**
     * 初始化成功
     */
    override fun success() {

    }

    /**
     * @param code 初始化失败回调的错误码
     * @param msg  初始化失败回调信息
     */
    override fun fail(code: Int, msg: String?) {

    }
}
