/*
 * Robolectric tests of the junk result screen on files made under JunkFinder.SDCARD_DIR: the
 * scan's total, unchecking a row so it leaves both the total and the clean, and a target_data
 * extra limiting the screen to one package's leftovers.
 */
package app.junk

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.booster.free.R
import com.lorvatec.booster.free.ui.result.JunkResultActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class JunkCleanTest {
    private val root = JunkFinder.SDCARD_DIR

    /**
     * Creates parent folders and writes size zero bytes, so each file's length is exactly size.
     */
    private fun make(path: String, size: Int) = File(root, path).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(size)) }

    private fun open(intent: Intent): JunkResultActivity {
        // Granted before the activity is built, so its start-up already has the storage
        // permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        return Robolectric.buildActivity(JunkResultActivity::class.java, intent).setup().get()
    }

    /**
     * Gives up silently after 400 rounds of 50 ms of looper time and 10 ms of real sleep; the
     * assertions after it then report the failure.
     */
    private fun runUntil(condition: () -> Boolean) {
        for (i in 0 until 400) {
            if (condition()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    @Test
    fun cleanDeletesOnlyCheckedItems() {
        // Clears files left by other tests, which run in no set order.
        root.deleteRecursively()
        val log = make("Download/app.log", 1000)
        val tmp = make("Download/x.tmp", 2000)
        val thumb = make("DCIM/.thumbnails/t.jpg", 3000)
        val act = open(Intent(RuntimeEnvironment.getApplication(), JunkResultActivity::class.java))
        val size = act.findViewById<TextView>(R.id.tv_junk_size)
        runUntil { act.findViewById<TextView>(R.id.btn_clean).text == act.getString(R.string.junk_clean) }
        // 1000 + 2000 + 3000 = 6000 bytes / 1024 = 5.859, shown as 5.86.
        assertEquals("5.86", size.text.toString())
        assertTrue(act.findViewById<View>(R.id.btn_clean).isEnabled)

        // uncheck the .tmp row in the list
        val list = act.findViewById<RecyclerView>(R.id.rv_junk)
        // Tall enough for every row to be laid out as a child; views without tv_name give null and
        // never match.
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_name)?.text == "x.tmp" }
        row.findViewById<CheckBox>(R.id.cb_clean).performClick()
        // 6000 - 2000 = 4000 bytes / 1024 = 3.906, shown as 3.91.
        assertEquals("3.91", size.text.toString())

        act.findViewById<View>(R.id.btn_clean).performClick()
        // Waits both for the file to go and for the title to show the cleaned size.
        runUntil { !log.exists() && act.findViewById<TextView>(R.id.tv_result_title).text.contains("3.91") }
        assertFalse(log.exists())
        assertFalse(thumb.exists())
        assertTrue(tmp.exists())
        assertEquals(act.getString(R.string.junk_clean_by_this, "3.91 KB"), act.findViewById<TextView>(R.id.tv_result_title).text)
    }

    @Test
    fun targetPackageShowsOnlyItsLeftovers() {
        make("Android/data/com.removed.app/files/data.db", 4096)
        make("Download/app.log", 10)
        val act = open(Intent(RuntimeEnvironment.getApplication(), JunkResultActivity::class.java).putExtra("target_data", "com.removed.app"))
        runUntil { act.mAdapter.uninstallGroup.junks.isNotEmpty() }
        assertEquals(1, act.mAdapter.getGroupCount())
        assertEquals("com.removed.app", act.mAdapter.uninstallGroup.junks.single().name)
        // Only the 4096-byte package folder counts, 4096 / 1024 = 4.00; the 10-byte log is not
        // shown.
        assertEquals("4.00", act.findViewById<TextView>(R.id.tv_junk_size).text.toString())
    }
}
