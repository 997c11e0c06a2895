/*
 * Toothpick module for the salary-editing dialog. It binds the API with no target or scope, so
 * each injection builds a new one, and it binds the result publisher as a singleton that all
 * injections share.
 */
package app.editsalary

import ru.hh.shared.feature.alrorix.edit_salary_dialog.domain.EditSalaryDialogResultPublisher
import ru.hh.shared.feature.alrorix.edit_salary_dialog.facade.EditSalaryDialogApi
import toothpick.config.Module

internal class EditSalaryModule : Module() {

    init {
        bind(EditSalaryDialogApi::class.java)
        bind(EditSalaryDialogResultPublisher::class.java).singleton()
    }
}
