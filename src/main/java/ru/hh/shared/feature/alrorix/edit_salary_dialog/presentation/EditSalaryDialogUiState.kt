package ru.hh.shared.feature.alrorix.edit_salary_dialog.presentation

import ru.hh.shared.core.model.currency.Currency
import ru.hh.shared.core.model.edit_salary_dialog.EditSalaryParams

/**
 * The sign of the selected currency beside the amount, and a chip for each currency offered.
 */
data class EditSalaryDialogUiState(
    val currencySymbol: String,
    val currencyChips: List<CurrencyChip>
) {
    /**
     * The state the dialog opens with: the params' salary currency selected.
     */
    constructor(params: EditSalaryParams) : this(
        params.currencies.firstOrNull { it.code == params.salary.currencyCode } ?: Currency.default(),
        params.currencies
    )

    constructor(selected: Currency, currencies: List<Currency>) : this(
        currencySymbol = selected.maskedSymbol,
        currencyChips = currencies.map { CurrencyChip(it.code, it.maskedSymbol, it.code == selected.code) }
    )

    data class CurrencyChip(
        val code: String,
        val symbol: String,
        val isSelected: Boolean
    )
}
