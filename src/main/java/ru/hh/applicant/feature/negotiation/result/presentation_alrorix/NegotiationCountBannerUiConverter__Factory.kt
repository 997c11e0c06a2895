/*
 * Toothpick factory for the count banner's UI converter; it hands the converter the ResourceSource
 * found in the requested scope, and each call makes a new one.
 */
package ru.hh.applicant.feature.negotiation.result.presentation_alrorix

import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.Factory
import toothpick.Scope

class NegotiationCountBannerUiConverter__Factory : Factory<NegotiationCountBannerUiConverter> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    /**
     * Reads from scope directly, which equals the target scope since getTargetScope returns its
     * argument.
     */
    override fun createInstance(scope: Scope): NegotiationCountBannerUiConverter = NegotiationCountBannerUiConverter(scope.getInstance(ResourceSource::class.java))

    override fun getTargetScope(scope: Scope) = scope
}
