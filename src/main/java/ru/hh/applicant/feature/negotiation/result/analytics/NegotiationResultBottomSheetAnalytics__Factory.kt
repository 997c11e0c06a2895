/*
 * Toothpick factory for the result sheet's analytics; the class needs nothing, so createInstance
 * ignores the scope and, with every flag false, returns a new instance each call.
 */
package ru.hh.applicant.feature.negotiation.result.analytics

import toothpick.Factory
import toothpick.Scope

class NegotiationResultBottomSheetAnalytics__Factory : Factory<NegotiationResultBottomSheetAnalytics> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): NegotiationResultBottomSheetAnalytics = NegotiationResultBottomSheetAnalytics()

    override fun getTargetScope(scope: Scope) = scope
}
