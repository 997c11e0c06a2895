/*
 * Builds SubrolesSuggestDepsImpl for Toothpick through its no-argument constructor, without
 * reading the scope. Every flag method returns false, so each createInstance call yields a new,
 * unscoped instance.
 */
package ru.hh.android._mediator.subroles_suggest

import toothpick.Factory
import toothpick.Scope

class SubrolesSuggestDepsImpl__Factory : Factory<SubrolesSuggestDepsImpl> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): SubrolesSuggestDepsImpl = SubrolesSuggestDepsImpl()

    override fun getTargetScope(scope: Scope) = scope
}
