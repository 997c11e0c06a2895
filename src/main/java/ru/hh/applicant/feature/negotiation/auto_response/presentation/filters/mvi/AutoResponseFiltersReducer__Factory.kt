/*
 * Builds AutoResponseFiltersReducer for Toothpick by taking its one analytics dependency from the
 * given scope and passing it to the constructor.
 */
package ru.hh.applicant.feature.negotiation.auto_response.presentation.filters.mvi

import ru.hh.applicant.feature.negotiation.auto_response.analytics.AutoResponseFiltersAnalytics
import toothpick.Factory
import toothpick.Scope

internal class AutoResponseFiltersReducer__Factory : Factory<AutoResponseFiltersReducer> {
    /**
     * The given scope is returned unchanged, so the analytics instance comes from the caller's
     * scope.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun createInstance(scope: Scope): AutoResponseFiltersReducer {
        val targetScope = getTargetScope(scope)
        val param1 = targetScope.getInstance(AutoResponseFiltersAnalytics::class.java)
        return AutoResponseFiltersReducer(param1)
    }

    /**
     * All five flags are false, so the factory declares no releasable, scope or singleton
     * annotation for the reducer.
     */
    override fun hasReleasableAnnotation(): Boolean = false
    override fun hasScopeAnnotation(): Boolean = false
    override fun hasSingletonAnnotation(): Boolean = false
    override fun hasProvidesReleasableAnnotation(): Boolean = false
    override fun hasProvidesSingletonAnnotation(): Boolean = false
}
