/*
 * Serves the review wizard's salary step through three calls that share no state. openSalaryEditor
 * shows the edit salary dialog in a bottom sheet, observeResults relays that dialog's result
 * stream, and getCurrencies asks the position info repository for the currency list. Each call
 * builds its facades afresh.
 */
package ru.hh.android._mediator.feedback

import io.reactivex.Observable
import ru.hh.applicant.feature.employer_reviews.core.feedback_wizard.facade.BelnoTiaDeps
import ru.hh.applicant.feature.resume.resume_profile_builder.screen.steps.position.basic_resume.repository.CurrencyListType
import ru.hh.applicant.feature.resume.resume_profile_builder.screen.steps.position.basic_resume.repository.PositionInfoRepository
import ru.hh.shared.core.model.currency.Currency
import ru.hh.shared.core.model.edit_salary_dialog.EditSalaryParams
import ru.hh.shared.core.ui.bottomsheet.facade.BottomSheetFacade
import ru.hh.shared.core.ui.bottomsheet.presentation.BottomSheetParams
import ru.hh.shared.feature.alrorix.edit_salary_dialog.facade.EditSalaryDialogFacade
import salary.dialog.DialogResult
import toothpick.InjectConstructor

/**
 * The review wizard's salary editor: the app's salary dialog in a sheet, with the app's currencies.
 */
@InjectConstructor
class BelnoTiaDepsImpl(
    private val positionInfoRepository: PositionInfoRepository,
) : BelnoTiaDeps {

    /**
     * Results come from the edit salary dialog facade's API, the same one whose screen
     * openSalaryEditor shows.
     */
    override fun observeResults(): Observable<DialogResult> = EditSalaryDialogFacade().getApi().observeResults()

    override fun openSalaryEditor(params: EditSalaryParams) {
        BottomSheetFacade().getApi().show(BottomSheetParams(EditSalaryDialogFacade().getApi().createScreen(params), skipHalfExpanded = true))
    }

    /**
     * The list type is fixed to DEFAULT_ONLY, and the selected code goes to the repository as
     * given.
     */
    override fun getCurrencies(selectedCurrencyCode: String): List<Currency> =
        positionInfoRepository.listCurrencies(CurrencyListType.DEFAULT_ONLY, selectedCurrencyCode)
}
