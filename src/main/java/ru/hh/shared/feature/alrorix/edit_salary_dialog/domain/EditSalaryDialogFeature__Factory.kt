/*
 * Toothpick factory for EditSalaryDialogFeature: it pulls the dialog's EditSalaryParams and the
 * result publisher from the scope that asks and builds the feature there; every annotation check
 * answers false, so the scope is not told to keep it.
 */
package ru.hh.shared.feature.alrorix.edit_salary_dialog.domain

import ru.hh.shared.core.model.edit_salary_dialog.EditSalaryParams
import toothpick.Factory
import toothpick.Scope

class EditSalaryDialogFeature__Factory : Factory<EditSalaryDialogFeature> {
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun createInstance(scope: Scope): EditSalaryDialogFeature {
        val targetScope = getTargetScope(scope)
        // Both must be bound in this scope or a parent; the publisher's own factory places it in
        // the root scope.
        return EditSalaryDialogFeature(
            targetScope.getInstance(EditSalaryParams::class.java),
            targetScope.getInstance(EditSalaryDialogResultPublisher::class.java)
        )
    }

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
