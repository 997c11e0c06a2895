/*
 * Toothpick factory that builds the dialog's view model in the scope that asks, taking the
 * EditSalaryDialogFeature and the SchedulersProvider from there.
 */
package ru.hh.shared.feature.alrorix.edit_salary_dialog.presentation

import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.feature.alrorix.edit_salary_dialog.domain.EditSalaryDialogFeature
import toothpick.Factory
import toothpick.Scope

class EditSalaryDialogScreenViewModel__Factory : Factory<EditSalaryDialogScreenViewModel> {
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun createInstance(scope: Scope): EditSalaryDialogScreenViewModel {
        val targetScope = getTargetScope(scope)
        // The feature needs EditSalaryParams from the same scope chain, so the view model can be
        // built only in a scope that reaches them.
        return EditSalaryDialogScreenViewModel(
            targetScope.getInstance(EditSalaryDialogFeature::class.java),
            targetScope.getInstance(SchedulersProvider::class.java)
        )
    }

    /**
     * There are no annotations: the scope is not told to keep or release the view model.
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
