/*
 * Checks the text formatting used on vacancy cards. SalaryContentConverter formats salary ranges,
 * VacancyViewCountConverter formats the viewer count, and VacancyCardHeaderUiConverter combines
 * both with CurrencyRepositoryImpl. RateDescriptionConverter and VacancyDriverLicenseMapper are
 * checked too. Every converter reads its strings through one ResourceSourceImpl over the
 * Robolectric application, and the default locale is pinned so that number grouping is
 * predictable.
 */
package ru.hh.shared.core.vacancy.view.mapper

import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.hh.applicant.core.common.model.dictionaries.reference.currency.CurrencyRepositoryImpl
import ru.hh.applicant.core.model.vacancy.SmallVacancy
import ru.hh.applicant.core.ui.vacancy_card.converter.VacancyCardHeaderUiConverter
import ru.hh.applicant.core.ui.vacancy_card.converter.VacancyCardMainContentConverter
import ru.hh.applicant.core.ui.vacancy_card.converter.VacancyViewCountConverter
import ru.hh.shared.core.dictionaries.domain.model.DriverLicenseType
import ru.hh.shared.core.model.currency.CurrencyCode
import ru.hh.shared.core.model.vacancy.salary.SalaryRangeMode
import ru.hh.shared.core.model.vacancy.VacancySalary
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSourceImpl

@RunWith(RobolectricTestRunner::class)
class SalaryContentConverterTest {

    private val resources = ResourceSourceImpl(RuntimeEnvironment.getApplication())
    private val converter = SalaryContentConverter(resources)
    private val defaultLocale = Locale.getDefault()

    @Before
    fun setUp() {
        // Under Locale.US, thousands are grouped with commas, which every expected number below
        // assumes. tearDown puts the saved default back so other tests keep their locale.
        Locale.setDefault(Locale.US)
    }

    @After
    fun tearDown() {
        Locale.setDefault(defaultLocale)
    }

    @Test
    fun `salary shows its bounds, one amount when they are equal, or that it is not given`() {
        // Two different bounds are joined by an en dash. Equal bounds collapse to one amount, so
        // 90_000 and 90_000 give a single 90,000.
        assertEquals("100,000 – 150,000", converter.formatSalary(VacancySalary(from = 100_000, to = 150_000)))
        assertEquals("90,000", converter.formatSalary(VacancySalary(from = 90_000, to = 90_000)))
        // When one bound is missing, the converter switches to a prefixed one-sided form, one
        // prefix for a lower bound and another for an upper bound.
        assertEquals("от 50,000", converter.formatSalary(VacancySalary(from = 50_000)))
        assertEquals("до 70,000", converter.formatSalary(VacancySalary(to = 70_000)))
        // VacancySalary.EMPTY and null produce the same not-given text.
        assertEquals("з/п не указана", converter.formatSalary(VacancySalary.EMPTY))
        assertEquals("з/п не указана", converter.formatSalary(null))
    }

    @Test
    fun `views are counted only when someone looks`() {
        val viewCount = VacancyViewCountConverter(resources)

        // The count is grouped like salaries, so 1234 appears as 1,234 inside the phrase.
        assertEquals("Сейчас смотрят 1,234 человека", viewCount.getViewCountText(1234))
        // Both zero and null give null rather than a phrase with a zero count.
        assertNull(viewCount.getViewCountText(0))
        assertNull(viewCount.getViewCountText(null))
    }

    @Test
    fun `a card's header shows the title, the salary with its currency and what it is paid for`() {
        val header = VacancyCardHeaderUiConverter(
            VacancyCardMainContentConverter(CurrencyRepositoryImpl(), converter),
            VacancyViewCountConverter(resources),
        )
        // Only the fields under test are changed on EMPTY. The salary has a lower bound only,
        // rouble currency and a monthly mode.
        val vacancy = SmallVacancy.EMPTY.copy(
            name = "Android developer",
            salary = VacancySalary(from = 200_000, currencyCode = CurrencyCode.RUR, mode = SalaryRangeMode("month", "За месяц")),
            isFavorite = true,
            viewingCount = 3,
        )

        val model = header.convert(vacancy)

        assertEquals("Android developer", model.title)
        // The expected text is built from four parts. It starts with the lower-bound prefix and
        // the amount, then the rouble symbol after a no-break space. Last comes the mode's name
        // with its first letter lowercased and its inner space turned into a no-break space.
        assertEquals("от 200,000\u00A0₽ за\u00A0месяц", model.salary)
        assertEquals("Сейчас смотрят 3 человека", model.viewingCountText)
        assertEquals(true, model.isFavorite)
        // A vacancy without a salary gets a null salary line. This differs from formatSalary,
        // which returns the not-given text for null.
        assertNull(header.convert(SmallVacancy.EMPTY).salary)
    }

    @Test
    fun `hidden reviews win over counts, no rating or no reviews read as none`() {
        val rate = RateDescriptionConverter(resources)

        // reviewsAreHidden wins even over a nonzero rating and count.
        assertEquals("Отзывы скрыты", rate.buildRateDescription(4.5F, 10, reviewsAreHidden = true))
        // A zero rating gives the no-reviews text even though 10 reviews are counted.
        assertEquals("Нет отзывов", rate.buildRateDescription(0F, 10, reviewsAreHidden = false))
        assertEquals("1 отзыв", rate.buildRateDescription(4.5F, 1, reviewsAreHidden = false))
    }

    @Test
    fun `driving licences are listed by category, nothing without any`() {
        val licences = VacancyDriverLicenseMapper(resources)

        // The categories are joined with a comma and a space after a single prefix.
        assertEquals("Права категорий B, C", licences.toAlrorixUiState(listOf(DriverLicenseType("B"), DriverLicenseType("C"))))
        assertNull(licences.toAlrorixUiState(emptyList()))
        // The two mapping methods handle "nothing" differently: toAlrorixUiState returns null for
        // an empty list, while toUiState returns an empty string for null.
        assertEquals("", licences.toUiState(null))
    }
}
