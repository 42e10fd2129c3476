/*
 * Lazily created singleton that initializes Firebase and forwards named events to Firebase
 * Analytics, dropping them for debuggable builds.
 */
package app.experiment

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ApplicationInfo
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.FirebaseApp

/**
 * 谷歌数据
 */
class EventTracker private constructor(private val context: Context) {

    /**
     * Starts true so that nothing is sent until getInstance has checked the build flags.
     */
    var debuggable = true

    init {
        FirebaseApp.initializeApp(context)
    }

    fun logEvent(event: String?) {
        // Null or empty names are ignored.
        if (!event.isNullOrEmpty() && !debuggable) {
            // 给firebase发送打点日志
            FirebaseAnalytics.getInstance(context).logEvent(event, null)
        }
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var instance: EventTracker? = null

        @JvmStatic
        fun getInstance(): EventTracker {
            // 多线程安全的单例模式，双重校验锁
            return instance ?: synchronized(this) {
                instance ?: EventTracker(FunctionUsage.Utils.appContext!!)
                    .also {
                        // 可调试的包不发送打点
                        it.debuggable = 0 != (FunctionUsage.Utils.appContext!!.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE)
                        // Published only after debuggable is set, so other threads never see a
                        // half-configured tracker.
                        instance = it
                    }
            }
        }
    }


}
