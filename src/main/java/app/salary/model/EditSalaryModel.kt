/*
 * Holds a salary being edited, the currencies offered for it and the one currently chosen, built
 * directly or from dialog parameters.
 */
package app.salary.model

import ru.hh.shared.core.model.currency.Currency
import ru.hh.shared.core.model.edit_salary_dialog.EditSalaryParams
import ru.hh.shared.core.model.resume.Salary

internal data class EditSalaryModel(
    val salary: Salary,
    val currencies: List<Currency>,
    val selectedCurrency: Currency
) {
    /**
     * Takes the first listed currency whose code equals the salary's currency code; with no match
     * or an empty list it falls back to Currency.default().
     */
    constructor(params: EditSalaryParams) : this(
        salary = params.salary,
        currencies = params.currencies,
        selectedCurrency = params.currencies.firstOrNull { it.code == params.salary.currencyCode } ?: Currency.default()
    )
}
