/*
 * Implements EditSalaryDialogDeps without adding or overriding any member, and takes no
 * constructor arguments.
 */
package ru.hh.android._mediator.edit_salary_dialog

import ru.hh.shared.feature.alrorix.edit_salary_dialog.facade.EditSalaryDialogDeps
import toothpick.InjectConstructor

@InjectConstructor
class EditSalaryDialogDepsImpl : EditSalaryDialogDeps
