/*
 * The first create call builds a FakeAppUpdateManager on the application context and keeps it in
 * fake. Every later call, from any context, returns that same instance, so a test reaches it
 * through fake.
 */
package launch

import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Stand-in for the Play Store under Robolectric (registered in robolectric.properties for the tests and
 * the start command): Play's app-update library answers through its own FakeAppUpdateManager, one for
 * the process, which a test sets to an available update and drives through the download.
 */
@Implements(AppUpdateManagerFactory::class)
class ShadowAppUpdateManagerFactory {
    companion object {
        var fake: FakeAppUpdateManager? = null

        /**
         * JvmStatic makes create a real static method, which Robolectric needs to replace the
         * static AppUpdateManagerFactory.create.
         */
        @JvmStatic
        @Implementation
        fun create(context: Context): AppUpdateManager =
            fake ?: FakeAppUpdateManager(context.applicationContext).also { fake = it }
    }
}
