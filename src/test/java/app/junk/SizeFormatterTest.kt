package app.junk

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SizeFormatterTest {
    @Test
    fun formatsEachUnitStep() {
        assertEquals("0B", SizeFormatter.format3(0, SizeFormatter.SizeUnit.B))
        assertEquals("1.5K", SizeFormatter.format3(1536, SizeFormatter.SizeUnit.B))
        assertEquals("2.0G", SizeFormatter.format3(2048, SizeFormatter.SizeUnit.MB))
    }
}
