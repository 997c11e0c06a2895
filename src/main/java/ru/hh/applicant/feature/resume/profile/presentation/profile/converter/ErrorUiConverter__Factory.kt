/*
 * Builds ErrorUiConverter for Toothpick, taking its only dependency, ResourceSource, from the
 * scope it is given.
 */
package ru.hh.applicant.feature.resume.profile.presentation.profile.converter

import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.Factory
import toothpick.Scope

internal class ErrorUiConverter__Factory : Factory<ErrorUiConverter> {
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasScopeAnnotation() = false

    override fun hasSingletonAnnotation() = false

    /**
     * No annotation flag is set, so the instance is neither cached nor bound to a scope, and each
     * call builds a new converter.
     */
    override fun createInstance(scope: Scope): ErrorUiConverter {
        val targetScope = getTargetScope(scope)
        return ErrorUiConverter(
            targetScope.getInstance(ResourceSource::class.java),
        )
    }
}
