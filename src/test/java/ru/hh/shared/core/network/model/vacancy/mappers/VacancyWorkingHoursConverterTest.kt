/*
 * Checks that convertWorkingHours sorts working-hours entries by the number leading each name, so
 * 12 hours comes after 4 hours; a plain text sort would put it before 2 hours.
 */
package ru.hh.shared.core.network.model.vacancy.mappers

import org.junit.Assert.assertEquals
import org.junit.Test
import ru.hh.shared.core.dictionaries.data.api.model.DictionaryIdNameNetwork

class VacancyWorkingHoursConverterTest {

    @Test
    fun `names with a number and a word are sorted by the number`() {
        val hours = VacancyWorkingHoursConverter().convertWorkingHours(
            listOf(
                DictionaryIdNameNetwork("HOURS_4", "4 hours"),
                DictionaryIdNameNetwork("HOURS_12", "12 hours"),
                DictionaryIdNameNetwork("HOURS_2", "2 hours"),
            ),
        )

        assertEquals(listOf("2 hours", "4 hours", "12 hours"), hours.map { it.name })
    }
}
