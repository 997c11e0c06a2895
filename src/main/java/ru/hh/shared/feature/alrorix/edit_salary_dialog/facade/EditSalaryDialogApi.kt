/*
 * Feature API handed out by the salary dialog's facade: it builds the dialog screen for given
 * params and exposes the shared publisher's stream of results.
 */
package ru.hh.shared.feature.alrorix.edit_salary_dialog.facade

import io.reactivex.Observable
import ru.hh.shared.core.model.edit_salary_dialog.EditSalaryParams
import ru.hh.shared.feature.alrorix.edit_salary_dialog.domain.EditSalaryDialogResultPublisher
import ru.hh.shared.feature.alrorix.edit_salary_dialog.presentation.EditSalaryDialogScreen
import salary.dialog.DialogResult
import toothpick.InjectConstructor

@InjectConstructor
class EditSalaryDialogApi(
    private val resultPublisher: EditSalaryDialogResultPublisher
) {

    /**
     * This only wraps the params; the result reaches callers through observeResults.
     */
    fun createScreen(params: EditSalaryParams): EditSalaryDialogScreen = EditSalaryDialogScreen(params)

    /**
     * The results of every salary dialog: receivers tell theirs apart by request code.
     */
    fun observeResults(): Observable<DialogResult> = resultPublisher.asObservable()
}
