/*
 * Checks how VacancyAddressConverter falls back between address texts and how it maps metro
 * stations. convert fills in no metros and the area "Moscow" by default and looks up line colours
 * in a fixed map keyed by line id.
 */
package ru.hh.shared.core.vacancy.alrorix.converter

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import ru.hh.shared.core.model.address.Address
import ru.hh.shared.core.model.address.Metro

class VacancyAddressConverterTest {

    private val converter = VacancyAddressConverter()
    private val colors = mapOf("1" to 11, "2" to 22)

    /**
     * getValue throws for a line id missing from colors, so a station on an unmapped line fails
     * the test.
     */
    private fun convert(address: Address?, metros: List<Metro> = emptyList(), areaName: String = "Moscow") =
        converter.convert(address, metros, areaName) { colors.getValue(it) }

    @Test
    fun `the address text falls back from the full address to the raw one to the area, the description on its own line`() {
        assertEquals("Tverskaya 1\nYard", convert(Address(raw = "raw", fullAddress = "Tverskaya 1", description = "Yard"))?.address)
        assertEquals("raw text", convert(Address(raw = "raw text", fullAddress = null))?.address)
        assertEquals("Moscow\nYard", convert(Address(description = "Yard"))?.address)
        assertEquals("Moscow", convert(null)?.address)
    }

    @Test
    fun `stations keep their order with their line's colour, and nothing to show gives no cell`() {
        val state = convert(null, listOf(Metro("Park", lineId = "2"), Metro("Square", lineId = "1")))!!

        assertEquals(listOf("Park" to 22, "Square" to 11), state.metroStations.map { it.name to it.color })
        assertNull(state.locationPoint)
        // Worked case: no full or raw address and a blank area give null, even though a
        // description is present.
        assertNull(convert(Address(description = "Yard"), areaName = " "))
    }
}
