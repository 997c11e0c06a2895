package ru.hh.shared.feature.alrorix.edit_salary_dialog.facade

import app.editsalary.EditSalaryModule
import ru.hh.shared.core.di.FeatureFacade

/**
 * The salary dialog's entry point; its scope, "EditSalaryDialogScope", asks the app for
 * [EditSalaryDialogDeps].
 */
class EditSalaryDialogFacade : FeatureFacade<EditSalaryDialogDeps, EditSalaryDialogApi>(
    EditSalaryDialogDeps::class.java,
    EditSalaryDialogApi::class.java,
    "EditSalaryDialogScope",
    modulesProvider = { arrayOf(EditSalaryModule()) },
)
