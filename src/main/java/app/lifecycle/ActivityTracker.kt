/*
 * Lifecycle observer that keeps the latest created, started or resumed activity plus started and
 * resumed counts; needAddStart must be assigned before any start or stop callback fires.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * 观察者
 */
object ActivityTracker : Application.ActivityLifecycleCallbacks {

    /**
     * Weak, so it never keeps an activity alive; it is not cleared on pause or destroy.
     */
    var currentActivity: WeakReference<Activity>? = null
    var startedCount = 0
    var resumedCount = 0

    lateinit var needAddStart: (Activity) -> Boolean

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        currentActivity = WeakReference(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = WeakReference(activity)
        // Counts only the activities the predicate accepts; the predicate must give the same
        // answer at stop for the count to balance.
        if (needAddStart(activity)) startedCount++
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = WeakReference(activity)
        resumedCount++
    }

    override fun onActivityPaused(activity: Activity) {
        resumedCount--
    }

    override fun onActivityStopped(activity: Activity) {
        if (needAddStart(activity)) startedCount--
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    /**
     * 当资源准备需要销毁时的回调
     */
    override fun onActivityDestroyed(activity: Activity) {

    }
}
