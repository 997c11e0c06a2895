package resumeutils

import ru.hh.applicant.core.common.model.dictionaries.reference.currency.CurrencyRepository
import ru.hh.shared.core.model.resume.Salary

/**
 * A resume's salary as text: the amount with its currency's sign; null when no salary is asked.
 */
object SalaryFormatter {

    fun format(salary: Salary?, currencies: CurrencyRepository): String? =
        salary?.takeIf { it.amount > 0 }?.let { currencies.convertSalaryToString(it.amount, it.currencyCode) }
}
