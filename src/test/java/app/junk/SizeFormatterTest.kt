/*
 * Checks formatCompact across units: 0 stays 0B without a decimal, 1536 B becomes 1.5K, and 2048
 * MB becomes 2.0G.
 */
package app.junk

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SizeFormatterTest {
    @Test
    fun formatsEachUnitStep() {
        assertEquals("0B", SizeFormatter.formatCompact(0, SizeFormatter.SizeUnit.B))
        assertEquals("1.5K", SizeFormatter.formatCompact(1536, SizeFormatter.SizeUnit.B))
        assertEquals("2.0G", SizeFormatter.formatCompact(2048, SizeFormatter.SizeUnit.MB))
    }
}
