/*
 * Builds AutoResponseFiltersBootstrapper for Toothpick by taking each of its four constructor
 * arguments from the scope it is given and passing them to the constructor in the same order. The
 * remaining methods only report which annotations the class carries.
 */
package ru.hh.applicant.feature.negotiation.auto_response.presentation.filters.mvi

import autoresponse.AutoResponseDeps
import ru.hh.applicant.feature.negotiation.auto_response.domain.mvi.AutoResponseFeature
import ru.hh.applicant.feature.negotiation.auto_response.presentation.filters.model.FiltersParams
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Factory
import toothpick.Scope

internal class AutoResponseFiltersBootstrapper__Factory : Factory<AutoResponseFiltersBootstrapper> {
    /**
     * The given scope is returned unchanged, so every dependency is looked up in the caller's
     * scope.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun createInstance(scope: Scope): AutoResponseFiltersBootstrapper {
        val targetScope = getTargetScope(scope)
        val param1 = targetScope.getInstance(AutoResponseDeps::class.java)
        val param2 = targetScope.getInstance(SchedulersProvider::class.java)
        val param3 = targetScope.getInstance(FiltersParams::class.java)
        val param4 = targetScope.getInstance(AutoResponseFeature::class.java)
        return AutoResponseFiltersBootstrapper(param1, param2, param3, param4)
    }

    /**
     * All five flags are false, so the factory declares no releasable, scope or singleton
     * annotation for this class.
     */
    override fun hasReleasableAnnotation(): Boolean = false
    override fun hasScopeAnnotation(): Boolean = false
    override fun hasSingletonAnnotation(): Boolean = false
    override fun hasProvidesReleasableAnnotation(): Boolean = false
    override fun hasProvidesSingletonAnnotation(): Boolean = false
}
