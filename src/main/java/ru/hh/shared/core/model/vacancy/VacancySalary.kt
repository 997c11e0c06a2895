package ru.hh.shared.core.model.vacancy

import kotlinx.serialization.Serializable
import ru.hh.shared.core.model.currency.CurrencyCode
import ru.hh.shared.core.model.vacancy.salary.SalaryRangeFrequency
import ru.hh.shared.core.model.vacancy.salary.SalaryRangeMode

/**
 * A vacancy's salary: its bounds (either may be missing), before or after tax (gross), its
 * currency, and, where the new salary format is on, what it is paid for and how often.
 */
@Serializable
data class VacancySalary(
    val from: Long? = null,
    val to: Long? = null,
    val gross: Boolean = false,
    val currencyCode: CurrencyCode = CurrencyCode.UNKNOWN,
    val mode: SalaryRangeMode? = null,
    val frequency: SalaryRangeFrequency? = null,
) : java.io.Serializable {

    /**
     * Neither bound is given.
     */
    val isEmpty: Boolean
        get() = from == null && to == null

    companion object {
        private const val serialVersionUID = 1L

        val EMPTY = VacancySalary()

        fun empty(): VacancySalary = EMPTY
    }
}
