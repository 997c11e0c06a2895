/*
 * Builds ObroLiaContactsUiConverter for Toothpick, taking its ResourceSource and
 * ObroLiaContactsValidator from the scope that asks for it, in constructor order.
 */
package ru.hh.applicant.feature.elvivo.request_wizard.presentation.screen.contants.converter

import ru.hh.applicant.feature.elvivo.request_wizard.presentation.common.utils.ObroLiaContactsValidator
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.Factory
import toothpick.Scope

internal class ObroLiaContactsUiConverter__Factory : Factory<ObroLiaContactsUiConverter> {
    override fun createInstance(scope: Scope): ObroLiaContactsUiConverter {
        val targetScope = getTargetScope(scope)
        return ObroLiaContactsUiConverter(
            targetScope.getInstance(ResourceSource::class.java),
            targetScope.getInstance(ObroLiaContactsValidator::class.java),
        )
    }

    /**
     * Lookups start in the requesting scope, since the converter names no scope of its own.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * These flags report no scope, singleton or releasable annotation, so no scope caches the
     * converter.
     */
    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
