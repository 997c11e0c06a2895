/*
 * Toothpick factory for the result publisher, marked as a scoped singleton so that one instance
 * serves every scope.
 */
package ru.hh.shared.feature.alrorix.edit_salary_dialog.domain

import toothpick.Factory
import toothpick.Scope

class EditSalaryDialogResultPublisher__Factory : Factory<EditSalaryDialogResultPublisher> {
    /**
     * The root scope, not the asking one, owns the instance, so the dialog and whoever observes
     * results share it.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope.rootScope
    }

    override fun createInstance(scope: Scope): EditSalaryDialogResultPublisher {
        return EditSalaryDialogResultPublisher()
    }

    override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return true
    }

    override fun hasReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasSingletonAnnotation(): Boolean {
        return true
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }
}
