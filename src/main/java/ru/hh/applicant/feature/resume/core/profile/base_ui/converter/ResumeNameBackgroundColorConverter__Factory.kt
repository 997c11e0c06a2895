/*
 * Toothpick factory for ResumeNameBackgroundColorConverter: getTargetScope returns the given scope
 * unchanged, so the converter is made in the scope that requests it, with ResourceSource resolved
 * from there. All five annotation checks answer false, and the factory stays internal to its
 * module.
 */
package ru.hh.applicant.feature.resume.core.profile.base_ui.converter

import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.Factory
import toothpick.Scope

internal class ResumeNameBackgroundColorConverter__Factory : Factory<ResumeNameBackgroundColorConverter> {
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasScopeAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun createInstance(scope: Scope): ResumeNameBackgroundColorConverter {
        val targetScope = getTargetScope(scope)
        return ResumeNameBackgroundColorConverter(
            targetScope.getInstance(ResourceSource::class.java),
        )
    }
}
