/*
 * Builds CysaNexDepsImpl for Toothpick with no dependencies, so the scope passed in is never read;
 * each createInstance call returns a new object, and every annotation check answers false.
 */
package ru.hh.android._mediator.vacancy_contacts

import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
class CysaNexDepsImpl__Factory : Factory<CysaNexDepsImpl> {
    override fun createInstance(scope: Scope): CysaNexDepsImpl = CysaNexDepsImpl()

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
