/*
 * Formats a date under the Russian locale as its month and year, starting with a capital letter,
 * and formats null as an empty string. The default locale is saved when the test class is built
 * and restored after the test, since setDefault changes it for the whole JVM.
 */
package ru.hh.applicant.core.feedback.employer.reviews.presentation.converter

import java.util.Calendar
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.hh.shared.core.ui.framework.time_duration.MonthYearUiConverter

class EmployerReviewDateConverterTest {

    private val locale = Locale.getDefault()

    @After
    fun restoreLocale() = Locale.setDefault(locale)

    @Test
    fun `a review date is its month and year with a capital letter, and no date is empty`() {
        Locale.setDefault(Locale.forLanguageTag("ru"))
        val converter = EmployerReviewDateConverter(MonthYearUiConverter())
        val date = Calendar.getInstance().apply { set(2024, Calendar.MARCH, 15) }.time

        assertEquals("Март 2024", converter.formatDate(date))
        assertEquals("", converter.formatDate(null))
    }
}
