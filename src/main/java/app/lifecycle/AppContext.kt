/*
 * Process-wide holder for a Context and an initialized flag, created lazily once.
 */
package app.lifecycle

import android.content.Context

class AppContext private constructor() {

    /**
     * Must be assigned before it is first read, or the access throws.
     */
    lateinit var mContext: Context

    var initialized = false

    companion object {
        @Volatile private var instance: AppContext? = null

        @JvmStatic
        fun getInstance(): AppContext {
            // 重复校验，防止多线程的情况下重复创建及线程安全
            return instance ?: synchronized(this) {
                instance ?: AppContext().also { instance = it }
            }
        }
    }
}
