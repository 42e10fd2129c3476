package app.feature

import android.content.Context
import c.i.a.d.a.a.w

class AppUpdater private constructor(context: Context) {
    val context: Context
    val updateManager: c.i.a.d.a.a.b

    init {
        this.context = context;
        // The manager is built from the application context, while context keeps the one passed
        // in.
        updateManager = w.a(context.applicationContext).f.a()
        // InstallListener is registered once, when this instance is built.
        updateManager.a(InstallListener(this))
    }

    companion object {
        var instance: AppUpdater? = null;
    }


}
