package app.salary.di

import ru.hh.android._mediator.edit_salary_dialog.EditSalaryDialogDepsImpl
import ru.hh.shared.feature.alrorix.edit_salary_dialog.facade.EditSalaryDialogFacade2
import toothpick.config.Module

/**
 * Unscoped binding: each injection of EditSalaryDialogFacade2 creates a new
 * EditSalaryDialogDepsImpl.
 */
internal fun Module.installEditSalaryDialog() {
    bind(EditSalaryDialogFacade2::class.java).to(EditSalaryDialogDepsImpl::class.java)
}
