/*
 * Checks VacancyPublishDateConverter, taken from a Toothpick scope that holds ResourcesModule and
 * the Robolectric application bound as Context. The dates are built from the real current date.
 * Recent dates are expected to read as today or yesterday, and older ones by day and month.
 */
package ru.hh.shared.core.vacancy.view.mapper

import android.content.Context
import java.util.Calendar
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import commonmodules.ResourcesModule
import ru.hh.shared.core.model.region.Region
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

@RunWith(RobolectricTestRunner::class)
class VacancyPublishDateConverterTest {

    /**
     * The scope is opened when the test instance is built and closed in tearDown. Because of this,
     * each test gets the converter from a fresh scope under the same fixed name.
     */
    private val converter = Toothpick.openScope(SCOPE).apply {
        installModules(ResourcesModule(), module { bind<Context>().toInstance(RuntimeEnvironment.getApplication()) })
    }.getInstance(VacancyPublishDateConverter::class.java)

    @After
    fun tearDown() {
        Toothpick.closeScope(SCOPE)
    }

    @Test
    fun `the publish date reads today or yesterday, and names the region where it has a prepositional name`() {
        // Yesterday is computed by calendar day, so it stays correct across month and year
        // boundaries.
        val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1) }.time

        assertEquals("Published today", converter.formatPublishDate(Date(), null))
        // A region without a prepositional name adds nothing, so the text matches the case with no
        // region.
        assertEquals("Published today", converter.formatPublishDate(Date(), Region("Moscow", "1")))
        assertEquals(
            "Published yesterday in Moscow",
            converter.formatPublishDate(yesterday, Region("Moscow", "1", prepositionalName = "Moscow")),
        )
    }

    @Test
    fun `older dates show their day and month, and the year once it is not this one`() {
        val today = Calendar.getInstance()
        val thisYear = today.get(Calendar.YEAR)
        val newYear = Calendar.getInstance().apply { clear(); set(thisYear, Calendar.JANUARY, 1) }.time
        val twoYearsAgo = Calendar.getInstance().apply { clear(); set(thisYear - 2, Calendar.JULY, 9) }.time

        // The first of January reads as an older date only after the second day of the year. On
        // the first or second day it would read as today or yesterday, so the check is skipped
        // then.
        if (today.get(Calendar.DAY_OF_YEAR) > 2) {
            assertEquals("Published 1 January", converter.formatPublishDate(newYear, null))
        }
        // A date two years back is never in the current year, so its year is always appended.
        assertEquals("Published 9 July ${thisYear - 2}", converter.formatPublishDate(twoYearsAgo, null))
    }

    private companion object {
        const val SCOPE = "VacancyPublishDateConverterTest"
    }
}
