/*
 * Builds SingleSimpleSelectApi for toothpick by resolving the publisher and deps from the
 * requesting scope. It reports no scope, singleton or releasable annotation, and createInstance
 * constructs a new instance on every call.
 */
package ru.hh.shared.feature.simple_select.single

import selectdeps.SelectInternalDeps

import ru.hh.shared.core.ui.alrorix_suggestions.select.facade.SelectInternalPublisher

import toothpick.Factory
import toothpick.Scope

class SingleSimpleSelectApi__Factory : Factory<SingleSimpleSelectApi> {
    /**
     * Returns the passed scope unchanged, so dependencies come from whichever scope asked for the
     * instance.
     */
    override fun getTargetScope(scope: Scope) = let {
        val targetScope = scope
        targetScope
    }

    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope): SingleSimpleSelectApi {
        val targetScope = getTargetScope(scope)
        // The casts are unchecked, so the scope must hold bindings of exactly these two types, in
        // the order the constructor takes them.
        return SingleSimpleSelectApi(targetScope.getInstance(SelectInternalPublisher::class.java) as SelectInternalPublisher,
            targetScope.getInstance(SelectInternalDeps::class.java) as SelectInternalDeps)
    }

    override fun hasReleasableAnnotation() = false

    override fun hasScopeAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false
}
