/*
 * Toothpick factory that builds a new SuggestCityDepsImpl with its no-argument constructor on each
 * createInstance call. It sets no scope, singleton or releasable flag, and it hands back the scope
 * it was asked from.
 */
package ru.hh.android._mediator

import toothpick.Factory
import toothpick.Scope

class SuggestCityDepsImpl__Factory : Factory<SuggestCityDepsImpl> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): SuggestCityDepsImpl = SuggestCityDepsImpl()

    override fun getTargetScope(scope: Scope) = scope
}
