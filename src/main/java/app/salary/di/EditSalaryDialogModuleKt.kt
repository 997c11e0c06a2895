package app.salary.di

import ru.hh.android._mediator.edit_salary_dialog.EditSalaryDialogDepsImpl
import ru.hh.shared.feature.alrorix.edit_salary_dialog.facade.EditSalaryDialogDeps
import toothpick.config.Module

/**
 * Unscoped binding: each injection of EditSalaryDialogDeps creates a new
 * EditSalaryDialogDepsImpl.
 */
internal fun Module.installEditSalaryDialog() {
    bind(EditSalaryDialogDeps::class.java).to(EditSalaryDialogDepsImpl::class.java)
}
