/*
 * Checks how VacancySalaryConverter, built from mode and frequency converters, turns network
 * salary data into VacancySalary. A range, when present, is used over the plain salary, and its
 * mode is kept only when isNewSalaryEnabled is true. An unknown currency becomes UNKNOWN, and a
 * mode given only its id becomes null.
 */
package ru.hh.shared.core.network.model.vacancy.mappers.salary

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.hh.shared.core.model.currency.CurrencyCode
import ru.hh.shared.core.model.vacancy.VacancySalary
import ru.hh.shared.core.model.vacancy.salary.SalaryRangeMode
import ru.hh.shared.core.network.model.vacancy.salary.VacancySalaryModeNetwork
import ru.hh.shared.core.network.model.vacancy.salary.VacancySalaryNetwork
import ru.hh.shared.core.network.model.vacancy.salary.VacancySalaryRangeNetwork

@RunWith(RobolectricTestRunner::class)
class VacancySalaryConverterTest {

    private val converter = VacancySalaryConverter(VacancySalaryModeConverter(), VacancySalaryFrequencyConverter())

    /**
     * A gross monthly range in lowercase kzt, which still maps to KZT.
     */
    private val range = VacancySalaryRangeNetwork(
        from = 100, to = 200, gross = true, currency = "kzt", mode = VacancySalaryModeNetwork("month", "за месяц"),
    )

    @Test
    fun `the range wins over the plain salary and keeps its mode only with the new salary format`() {
        val plain = VacancySalaryNetwork(from = 1, to = 2, currency = "RUR")

        assertEquals(
            VacancySalary(100, 200, true, CurrencyCode.KZT, SalaryRangeMode("month", "за месяц")),
            converter.convertSalary(plain, range, isNewSalaryEnabled = true),
        )
        // With the new format off, the range is still used, but its mode is dropped.
        assertNull(converter.convertSalary(plain, range, isNewSalaryEnabled = false).mode)
        // Without a range the plain salary is used, with gross false and no mode.
        assertEquals(VacancySalary(1, 2, false, CurrencyCode.RUR), converter.convertSalary(plain, null, true))
    }

    @Test
    fun `an unknown currency or a partial mode is dropped, not fatal`() {
        val salary = converter.convertRangeSalary(
            range.copy(currency = "XYZ", mode = VacancySalaryModeNetwork(id = "month")),
            isNewSalaryEnabled = true,
        )

        assertEquals(CurrencyCode.UNKNOWN, salary?.currencyCode)
        assertNull(salary?.mode)
        // A missing range gives null.
        assertNull(converter.convertRangeSalary(null, true))
    }
}
