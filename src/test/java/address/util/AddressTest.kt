/*
 * Checks two address helpers: resolveAreaName prefers the trimmed full address and otherwise falls
 * back to the given name, and withCoordinates runs its block only when latitude and longitude are
 * both set.
 */
package address.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import ru.hh.shared.core.model.address.Address

class AddressTest {

    @Test
    fun `the full address wins over the fallback, and a blank result is no name`() {
        assertEquals("Moscow, Tverskaya 1", Address(fullAddress = "  Moscow, Tverskaya 1 ").resolveAreaName("Moscow"))
        assertEquals("Moscow", Address(fullAddress = " ").resolveAreaName("Moscow"))
        assertEquals("Moscow", (null as Address?).resolveAreaName("Moscow"))
        // With no full address and a blank fallback there is no name at all, so the result is null
        // rather than blank.
        assertNull(Address(fullAddress = null).resolveAreaName(" "))
    }

    @Test
    fun `coordinates are handed on only when both are known`() {
        assertEquals(55.7 to 37.6, Address(lat = 55.7, lng = 37.6).withCoordinates { lat, lng -> lat to lng })
        assertNull(Address(lat = 55.7).withCoordinates { lat, lng -> lat to lng })
        assertFalse(Address(lng = 37.6).hasCoordinates())
    }
}
