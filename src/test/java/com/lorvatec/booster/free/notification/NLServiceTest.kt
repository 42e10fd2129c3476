/*
 * Checks the notification service: its foreground tools notification with buttons and live speeds,
 * the periodic reminder for the optimization done longest ago, and the handling of a category tap.
 * The service is built with Robolectric, and its notifications are read from the shadows of the
 * service and of NotificationManager. RemoteViews are inflated so their views can be clicked or
 * read. ActivityTracker's counters are reset first, because a started screen changes how a tap is
 * handled.
 */
package com.lorvatec.booster.free.notification

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.Message
import android.widget.FrameLayout
import android.widget.TextView
import app.feature.FeatureSwitch
import app.lifecycle.ActivityTracker
import app.notify2.NotificationHelper
import app.optimize.OptimizationTimes
import app.prefs.PrefsProvider
import com.booster.free.R
import com.lorvatec.booster.free.StartActivity
import com.lorvatec.booster.free.ui.result.BoostResultActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NLServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use reads the shadow of the current NotificationManager.
     */
    private val nm get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    @Before
    fun noScreenUp() {
        // ActivityTracker is a process-wide object: earlier tests may leave screens counted.
        ActivityTracker.resumedCount = 0
        ActivityTracker.startedCount = 0
    }

    @Test
    fun toolsNotificationButtonOpensStartActivityWithItsCategory() {
        // The app starts the service itself (MainApp).
        assertEquals(NLService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        val service = Robolectric.buildService(NLService::class.java).create().get()
        val shadow = shadowOf(service)
        // The tools notification is the service's foreground notification, with id 2001.
        assertEquals(2001, shadow.lastForegroundNotificationId)
        // apply inflates the RemoteViews into real views, so clicking one fires the pending intent
        // set on it.
        val views = shadow.lastForegroundNotification.contentView.apply(app, FrameLayout(app))
        views.findViewById<android.view.View>(R.id.ll_action_net).performClick()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(StartActivity::class.java.name, started.component!!.className)
        // category names the screen to open, and from arrives as 1 for a tap on this notification.
        assertEquals("NET_SPEED", started.getStringExtra("category"))
        assertEquals(1, started.getIntExtra("from", 0))
    }

    @Test
    fun toolsNotificationShowsTheCurrentSpeedsOnEveryUpdate() {
        val service = Robolectric.buildService(NLService::class.java).create().get()
        for (kb in 1..4) { // the views are built afresh every other update
            // kb times 1024 bytes received and 2048 bytes sent; for example, 3072 bytes shows as
            // "3.0KB/s" and 2048 as "2.0KB/s".
            service.onBytesChanged(kb * 1024L, 2048L)
            val views = shadowOf(service).lastForegroundNotification.contentView.apply(app, FrameLayout(app))
            // Four rounds cover both the rebuilt views and the reused views twice each.
            assertEquals("$kb.0KB/s", views.findViewById<TextView>(R.id.tv_rx).text.toString())
            assertEquals("2.0KB/s", views.findViewById<TextView>(R.id.tv_tx).text.toString())
        }
    }

    /** Runs the 5-minute check once, as the worker thread does. */
    private fun check() {
        // A message with no target and what set to 1, handed straight to the service's
        // handleMessage.
        NLService.handleMessage(Message.obtain(null, 1))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun reminderForTheOldestOptimizationWhenItsSwitchIsOnAndItsTapReachesStart() {
        OptimizationTimes.lastBatteryOptimization.markNow()
        OptimizationTimes.lastCpuOptimization.markNow()
        OptimizationTimes.lastOptimization.markNow()
        // Three optimizations are marked as done now and junk six hours back (21,600,000 ms),
        // which makes junk the oldest.
        OptimizationTimes.lastJunkOptimization.lastTime = System.currentTimeMillis() - 6 * 3600_000L
        val junkSwitch = PrefsProvider.getPreferences().edit()
        junkSwitch.putBoolean(FeatureSwitch.JUNK.prefKey, false).commit()
        check()
        // With the junk switch off, no reminder is posted at all.
        assertEquals(0, nm.size())
        junkSwitch.putBoolean(FeatureSwitch.JUNK.prefKey, true).commit()
        check()
        val reminder = nm.getNotification(2005)
        // The junk reminder uses id 2005 and is the only notification posted.
        assertEquals(1, nm.size())
        // The tap goes through ReminderNotificationBroadcastReceiver on to StartActivity.
        reminder.contentIntent.send()
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(StartActivity::class.java.name, started.component!!.className)
        assertEquals("JUNK", started.getStringExtra("category"))
        // Handling the tap also cancels the reminder.
        assertNull(nm.getNotification(2005))
    }

    @Test
    fun categoryTapHandledFromTheAppContextOpensItsScreenWhileAScreenIsStarted() {
        // Counts one screen as started, so the tap from the application context opens
        // BoostResultActivity at once.
        ActivityTracker.startedCount = 1
        NotificationHelper.handleNotificationIntent(app, Intent().putExtra("category", "BOOST"))
        assertEquals(BoostResultActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
