/*
 * Builds EditSalaryDialogDepsImpl from its empty constructor, so createInstance ignores the scope.
 * Every flag is false, so each call yields a new object and nothing ties it to a scope.
 */
package ru.hh.android._mediator.edit_salary_dialog

import toothpick.Factory
import toothpick.Scope

class EditSalaryDialogDepsImpl__Factory : Factory<EditSalaryDialogDepsImpl> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): EditSalaryDialogDepsImpl = EditSalaryDialogDepsImpl()

    override fun getTargetScope(scope: Scope) = scope
}
