/*
 * Toothpick factory that builds EditSalaryDialogApi in the asking scope and takes the result
 * publisher from it. The publisher's factory targets the root scope, so each API built here
 * observes the same publisher that the dialog's feature writes to.
 */
package ru.hh.shared.feature.alrorix.edit_salary_dialog.facade

import ru.hh.shared.feature.alrorix.edit_salary_dialog.domain.EditSalaryDialogResultPublisher
import toothpick.Factory
import toothpick.Scope

class EditSalaryDialogApi__Factory : Factory<EditSalaryDialogApi> {
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun createInstance(scope: Scope): EditSalaryDialogApi {
        val targetScope = getTargetScope(scope)
        return EditSalaryDialogApi(
            targetScope.getInstance(EditSalaryDialogResultPublisher::class.java)
        )
    }

    /**
     * All checks answer false: the scope is not told to cache or release the API.
     */
    override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }
}
