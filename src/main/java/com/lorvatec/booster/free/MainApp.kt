package com.lorvatec.booster.free

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import app.experiment.FunctionUsage
import app.keepalive.KeepAliveManager
import app.lifecycle.ActivityTracker
import app.lifecycle.AppContext

/**
 * The Application named in the manifest: fills the app context holders and registers the
 * activity tracker before any screen or service runs.
 */
class MainApp : Application() {

    companion object {
        lateinit var appContext: Context

        @JvmStatic
        fun getPreferences(): SharedPreferences =
            appContext.getSharedPreferences("main_app", Context.MODE_PRIVATE)
    }

    override fun onCreate() {
        super.onCreate()
        appContext = this
        FunctionUsage.Utils.initContext(this)
        AppContext.getInstance().mContext = this
        AppContext.getInstance().initialized = true
        ActivityTracker.needAddStart = { true }
        registerActivityLifecycleCallbacks(ActivityTracker)
        KeepAliveManager.getInstance().start()
    }
}
