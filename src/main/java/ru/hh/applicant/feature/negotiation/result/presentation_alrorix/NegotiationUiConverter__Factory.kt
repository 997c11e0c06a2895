/*
 * Tells Toothpick how to build NegotiationUiConverter. createInstance takes its
 * NegotiationCountBannerUiConverter from the scope it is given, and the false flags mark the class
 * as neither scoped, singleton nor releasable.
 */
package ru.hh.applicant.feature.negotiation.result.presentation_alrorix

import toothpick.Factory
import toothpick.Scope

class NegotiationUiConverter__Factory : Factory<NegotiationUiConverter> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): NegotiationUiConverter = NegotiationUiConverter(scope.getInstance(NegotiationCountBannerUiConverter::class.java))

    override fun getTargetScope(scope: Scope) = scope
}
