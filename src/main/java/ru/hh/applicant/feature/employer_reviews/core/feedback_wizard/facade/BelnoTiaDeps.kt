package ru.hh.applicant.feature.employer_reviews.core.feedback_wizard.facade

import io.reactivex.Observable
import ru.hh.shared.core.model.currency.Currency
import ru.hh.shared.core.model.edit_salary_dialog.EditSalaryParams
import salary.dialog.DialogResult

/**
 * What a review wizard's steps ask of the app besides the suggests ([BelnoTiaFacade]): the salary
 * editor, its results and the currencies it offers.
 */
interface BelnoTiaDeps {

    fun observeResults(): Observable<DialogResult>

    fun openSalaryEditor(params: EditSalaryParams)

    fun getCurrencies(selectedCurrencyCode: String): List<Currency>
}
