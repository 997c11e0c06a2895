/*
 * Builds EmployersListDepsImpl from its empty constructor, so createInstance ignores the scope.
 * Every flag is false, so the class asks for no scope, singleton or release handling of its own.
 */
package ru.hh.android._mediator.employers_list

import toothpick.Factory
import toothpick.Scope

class EmployersListDepsImpl__Factory : Factory<EmployersListDepsImpl> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): EmployersListDepsImpl = EmployersListDepsImpl()

    override fun getTargetScope(scope: Scope) = scope
}
