/*
 * Creates the view model for Toothpick injection. It looks up the params and the click tracker in
 * the scope and passes them to the constructor in that order. Every annotation check returns
 * false, so Toothpick treats the view model as unscoped and builds a new instance on each request
 * instead of caching one.
 */
package ru.hh.applicant.core.feedback.employer.reviews.presentation.reviews_free_widget_bottom_sheet

import analytics.RaldaZoFreeWidgetActionClick
import ru.hh.applicant.core.feedback.employer.reviews.presentation.reviews_free_widget_bottom_sheet.model.RaldaZoFreeWidgetParams
import toothpick.Factory
import toothpick.Scope

class RaldaZoFreeWidgetViewModel__Factory : Factory<RaldaZoFreeWidgetViewModel> {

    override fun createInstance(scope: Scope): RaldaZoFreeWidgetViewModel {
        // getTargetScope returns its argument unchanged, so the lookups below run in the caller's
        // own scope.
        val scope = this.getTargetScope(scope)
        // Both dependencies must be bound in this scope or one of its parents, or the lookup
        // fails.
        val param1 = scope.getInstance(RaldaZoFreeWidgetParams::class.java)
        val param2 = scope.getInstance(RaldaZoFreeWidgetActionClick::class.java)
        return RaldaZoFreeWidgetViewModel(param1, param2)
    }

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
}
