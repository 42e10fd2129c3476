/*
 * start runs a loop of half-second steps over a back stack of ActivityControllers. Each step idles
 * the main looper and drops finished screens. The current activity then goes through
 * grantRequestedPermissions, clickNamedViews and visibleTexts. Finally, one started intent is
 * either opened as a new screen by open or, when it leads outside the app, answered by
 * returnFromOutside. The clicks list only shrinks and the answered set only grows across steps, so
 * each named click and each permission request is handled once. deviceState runs before the first
 * screen opens, so screens read the faked memory, storage and battery from the start.
 */
package launch

import android.app.Activity
import android.app.ActivityManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.BatteryManager
import android.os.Environment
import android.provider.Settings
import android.service.notification.NotificationListenerService
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit

/**
 * The start command (README): runs the app under Robolectric as a launcher does, from the
 * MAIN/LAUNCHER intent on StartActivity. It lets each screen run (main looper and clock, in
 * half-second steps), answers runtime permission requests as a user who grants them, clicks the
 * views named in -Dclick (ids or shown texts, comma-separated; default the privacy screen's agree
 * button), follows every activity the app starts, prints each screen reached with its visible texts
 * and each toast, and writes a
 * PNG of the last screen to -Dpng (default target/last-screen.png).
 * Not a test: Surefire runs it only when named (-Dtest=AppLauncher).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A name is removed once it is clicked. Blanks from stray commas are dropped, so -Dclick= with
     * nothing after it gives an empty list and no clicks.
     */
    private val clicks = System.getProperty("click", "btn_start").split(',').filter { it.isNotBlank() }.toMutableList()
    /**
     * Each second is two steps: the default 20 gives 40 steps of 500 ms.
     */
    private val seconds = System.getProperty("seconds", "20").toInt()

    @Test
    fun start() {
        // frames 16 ms apart on the looper's clock, as on a device: an endless animation (the home's wave)
        // then runs frame by frame instead of every frame at once
        ShadowChoreographer.setPaused(true); ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        deviceState()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(launcher, 0).firstOrNull()
        if (info == null) {
            println("START: no launcher activity in the manifest"); return
        }
        // With the component set, open takes the class name directly instead of resolving the
        // intent again.
        launcher.component = ComponentName(app.packageName, info.activityInfo.name)
        var controller = open(launcher) ?: return
        val screens = arrayListOf(controller) // the back stack: a finished screen uncovers the one below
        var lastTexts = ""
        var toasts = 0
        repeat(seconds * 2) {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
            // The bottom screen is never removed, even when it finishes, so controller always has
            // a screen to read.
            while (screens.size > 1 && controller.get().isFinishing) {
                // lastTexts is cleared so the uncovered screen's texts are printed again.
                screens.removeAt(screens.size - 1); controller = screens.last(); lastTexts = ""
                println("SCREEN (back): ${controller.get().javaClass.name}")
            }
            val activity = controller.get()
            grantRequestedPermissions(activity)
            clickNamedViews(activity)
            val texts = visibleTexts(activity)
            if (texts != lastTexts && texts.isNotEmpty()) {
                println("  shows: $texts"); lastTexts = texts
            }
            // A rising count means new toasts. Only the latest text is read, so two toasts within
            // one step print only the second.
            if (ShadowToast.shownToastCount() > toasts) {
                toasts = ShadowToast.shownToastCount(); println("  toast: ${ShadowToast.getTextOfLatestToast()}")
            }
            // An intent started from the application context is taken first, then one from the
            // screen. Only one intent is handled per step, and any further one waits for the next
            // step.
            val next = shadowOf(app).nextStartedActivity ?: shadowOf(activity).nextStartedActivity
            if (next != null) {
                val opened = open(next)
                if (opened != null) {
                    controller = opened; lastTexts = ""
                    // Screens that finished themselves when starting this one are removed, so back
                    // never uncovers them.
                    screens.removeAll { it.get().isFinishing }; screens.add(opened)
                } else {
                    returnFromOutside(activity, next)
                }
            }
        }
        screenshot(controller.get())
    }

    /** What a phone reports and Robolectric leaves empty: memory in use, storage with its usual folders, a battery broadcast. */
    private fun deviceState() {
        // External storage starts empty under Robolectric, so the usual folders are created for
        // screens that list or count them.
        listOf(Environment.DIRECTORY_DCIM, Environment.DIRECTORY_DOWNLOADS, Environment.DIRECTORY_MUSIC)
            .forEach { File(Environment.getExternalStorageDirectory(), it).mkdirs() }
        // Reads the first line of /proc/meminfo on the machine running the tests. For example,
        // "MemTotal: 16000000 kB" splits on whitespace into ["MemTotal:", "16000000", "kB"],
        // giving 16000000 kB, so totalMem is 16384000000 bytes and availMem is 2/5 of that.
        val totalKb = File("/proc/meminfo").readLines()[0].split(Regex("\\s+"))[1].toLong()
        shadowOf(app.getSystemService(ActivityManager::class.java)).setMemoryInfo(ActivityManager.MemoryInfo().apply { totalMem = totalKb * 1024; availMem = totalMem * 2 / 5 })
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 16777216, 6291456, 6291456) // 64 GiB in 4 KiB blocks, 24 GiB free
        // Level 80 of scale 100 is 80 percent, and the temperature is in tenths of a degree
        // Celsius, so 310 is 31.0 degrees. The broadcast is sticky, so a receiver registered later
        // still gets it at once.
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 80)
            .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_TEMPERATURE, 310))
    }

    private fun open(intent: Intent): ActivityController<out Activity>? {
        // An explicit component wins. Otherwise an implicit intent is resolved against the
        // manifest.
        val name = intent.component?.className
            ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name
        // An intent that resolves to nothing, or names a component in another package, is treated
        // as a screen outside the app. The caller then answers it through returnFromOutside.
        if (name == null || intent.component?.packageName?.let { it != app.packageName } == true) {
            println("SCREEN (outside the app): ${intent.action ?: ""} ${intent.data ?: ""}".trim()); return null
        }
        // A class that the manifest names but the build lacks is reported, and the intent is
        // dropped instead of stopping the run.
        val cls = try {
            Class.forName(name)
        } catch (e: ClassNotFoundException) {
            println("START: $name is not in the build yet (missing piece)"); return null
        }
        @Suppress("UNCHECKED_CAST")
        val c = Robolectric.buildActivity(cls as Class<Activity>, intent).setup()
        println("SCREEN: $name")
        println("  shows: ${visibleTexts(c.get())}")
        return c
    }

    /** A settings page outside the app: the user grants what it is for and comes back to [activity]. */
    private fun returnFromOutside(activity: Activity, intent: Intent) {
        if (intent.action == Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS) {
            val listeners = app.packageManager.queryIntentServices(Intent(NotificationListenerService.SERVICE_INTERFACE).setPackage(app.packageName), 0)
            // Lists every notification listener service of this package in the secure setting, as
            // flattened component names joined by colons.
            Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners",
                listeners.joinToString(":") { ComponentName(app.packageName, it.serviceInfo.name).flattenToString() })
            println("  notification access granted")
        }
        try {
            // The screen gets RESULT_CANCELED with no data, as when a user comes back from
            // settings with back.
            shadowOf(activity).receiveResult(intent, Activity.RESULT_CANCELED, null)
        } catch (e: RuntimeException) { // not started for a result
        }
    }

    /**
     * Requests already granted. Without the set, lastRequestedPermission would return the same
     * request again on every step and grant it again.
     */
    private val answered = HashSet<Any>()

    private fun grantRequestedPermissions(activity: Activity) {
        val request = shadowOf(activity).lastRequestedPermission ?: return
        if (!answered.add(request)) return
        // The permissions are granted on the shadow first, so checks made inside
        // onRequestPermissionsResult already see them granted.
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        println("  permission granted: ${request.requestedPermissions.joinToString()}")
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
    }

    /**
     * Names are tried in list order, and only the first one shown on this screen is clicked. Names
     * not found yet stay in the list for later screens.
     */
    private fun clickNamedViews(activity: Activity) {
        val it = clicks.iterator()
        while (it.hasNext()) {
            val name = it.next()
            // getIdentifier gives 0 when the app has no id of that name, and then the name is
            // matched against shown text instead.
            val id = activity.resources.getIdentifier(name, "id", activity.packageName)
            val view = if (id != 0) activity.window.decorView.findViewById<View>(id) else withText(activity.window.decorView, name)
            if (view != null && view.isShown) {
                println("  click: $name"); view.performClick(); it.remove(); return // one a step: each screen it leads to is shown
            }
        }
    }

    /** The shown view that says [text], or its clickable row: a view with no id is clicked by what it says. */
    private fun withText(v: View, text: String): View? = when {
        !v.isShown -> null
        v is TextView && v.text.toString() == text -> generateSequence(v as View) { it.parent as? View }.firstOrNull { it.isClickable } ?: v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { withText(v.getChildAt(it), text) }
        else -> null
    }

    /**
     * Hidden views and their whole subtrees are skipped. Newlines are flattened, so a screen's
     * texts print on one line joined by " | ".
     */
    private fun visibleTexts(activity: Activity): String {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.isNotBlank()) out.add(v.text.toString().replace('\n', ' '))
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out.joinToString(" | ")
    }

    private fun screenshot(activity: Activity) {
        val root = activity.window.decorView
        // A decor view that was never laid out has size 0, so 1080x1920 is used instead.
        val w = root.width.takeIf { it > 0 } ?: 1080
        val h = root.height.takeIf { it > 0 } ?: 1920
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // The white fill goes down first, so transparent parts of the window come out white in the
        // PNG instead of clear.
        canvas.drawColor(Color.WHITE)
        root.draw(canvas)
        val file = File(System.getProperty("png", "target/last-screen.png"))
        // absoluteFile is needed because a bare name such as "shot.png" has no parent, and mkdirs
        // would never run for it.
        file.absoluteFile.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("PNG of the last screen: ${file.path}")
    }
}
