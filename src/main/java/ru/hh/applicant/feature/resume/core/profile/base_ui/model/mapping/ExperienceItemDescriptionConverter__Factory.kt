/*
 * Toothpick factory that builds an ExperienceItemDescriptionConverter with the ResourceSource of
 * the scope it is asked in.
 */
package ru.hh.applicant.feature.resume.core.profile.base_ui.model.mapping

import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.Factory
import toothpick.Scope

class ExperienceItemDescriptionConverter__Factory : Factory<ExperienceItemDescriptionConverter> {
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasScopeAnnotation() = false

    override fun hasSingletonAnnotation() = false

    /**
     * No annotation answer is true, so nothing here binds the converter to a scope, and every call
     * returns a new converter.
     */
    override fun createInstance(scope: Scope): ExperienceItemDescriptionConverter {
        val targetScope = getTargetScope(scope)
        return ExperienceItemDescriptionConverter(
            targetScope.getInstance(ResourceSource::class.java),
        )
    }
}
