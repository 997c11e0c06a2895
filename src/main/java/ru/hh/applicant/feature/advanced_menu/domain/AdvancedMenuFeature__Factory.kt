/*
 * Builds AdvancedMenuFeature for Toothpick. createInstance resolves the actor, the menu
 * dependencies and the country code source from the given scope, then passes them to the
 * constructor in that order. Every annotation flag returns false, so Toothpick sees no scope,
 * singleton or releasable binding for the feature.
 */
package ru.hh.applicant.feature.advanced_menu.domain

import ru.hh.applicant.feature.advanced_menu.facade.AdvancedMenuDeps
import ru.hh.shared.core.data_source.region.CountryCodeSource
import toothpick.Factory
import toothpick.Scope

// Toothpick locates this factory by its class name
class AdvancedMenuFeature__Factory : Factory<AdvancedMenuFeature> {
    /**
     * Returns the requesting scope unchanged, so the three dependencies are looked up from that
     * scope and its parents.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }
    override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
    }
    override fun hasReleasableAnnotation(): Boolean {
        return false
    }
    override fun hasScopeAnnotation(): Boolean {
        return false
    }
    override fun hasSingletonAnnotation(): Boolean {
        return false
    }

    override fun createInstance(scope: Scope): AdvancedMenuFeature {
        val parentScope = getTargetScope(scope)
        val param1 = parentScope.getInstance(AdvancedMenuFeature.ActorImpl::class.java)
        val param2 = parentScope.getInstance(AdvancedMenuDeps::class.java)
        val param3 = parentScope.getInstance(CountryCodeSource::class.java)
        // The argument order must match the constructor: actor, deps, then the country code
        // source.
        return AdvancedMenuFeature(param1, param2, param3)
    }
}
