/*
 * Assigns each named experiment a persistent random bucket stored in SharedPreferences.
 */
package app.experiment

import android.content.Context
import android.content.SharedPreferences
import kotlin.random.Random

class AbTestVariant(val name: String, val defaultCount: Int) {

    private val prefs: SharedPreferences =
        FunctionUsage.Utils.appContext!!.getSharedPreferences("AB_TEST_DB", Context.MODE_PRIVATE)

    val value: Int

    init {
        value = if (prefs.contains(name)) {
            prefs.getInt(name, 0)

        } else {
            val rand = Random(System.currentTimeMillis())
            // The bucket is in 0..defaultCount inclusive, so defaultCount 1 gives 0 or 1; it is
            // saved so later launches read the same value.
            val value = rand.nextInt(defaultCount + 1)
            prefs.edit().putInt(name, value).apply()
            value
        }
    }

}
