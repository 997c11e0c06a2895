/*
 * Tells Toothpick how to build PositionTitleConverter. createInstance passes it the ResourceSource
 * found in the requesting scope. Every flag is false, so the converter is marked as neither scoped
 * nor a singleton, and Toothpick does not cache it.
 */
package ru.hh.applicant.feature.resume.profile.presentation.profile.converter.ui_converters

import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.Factory
import toothpick.Scope

internal class PositionTitleConverter__Factory : Factory<PositionTitleConverter> {
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasScopeAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun createInstance(scope: Scope): PositionTitleConverter {
        val targetScope = getTargetScope(scope)
        return PositionTitleConverter(
            targetScope.getInstance(ResourceSource::class.java),
        )
    }
}
