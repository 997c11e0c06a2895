/*
 * Builds WorkExperienceUiConverter for Toothpick from three dependencies, all resolved in the
 * requesting scope. Since every flag is false, the converter is unscoped and Toothpick keeps no
 * shared copy.
 */
package ru.hh.applicant.feature.resume.profile.presentation.profile.converter.ui_converters

import ru.hh.applicant.feature.resume.core.profile.base_ui.converter.TotalWorkExperienceUiConverter
import ru.hh.applicant.feature.resume.core.profile.base_ui.model.mapping.ExperienceItemDescriptionConverter
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.Factory
import toothpick.Scope

internal class WorkExperienceUiConverter__Factory : Factory<WorkExperienceUiConverter> {
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasScopeAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun createInstance(scope: Scope): WorkExperienceUiConverter {
        val targetScope = getTargetScope(scope)
        // The arguments go in constructor order: ResourceSource, then
        // TotalWorkExperienceUiConverter, then ExperienceItemDescriptionConverter. If that
        // constructor's parameters change, this call has to change with them.
        return WorkExperienceUiConverter(
            targetScope.getInstance(ResourceSource::class.java),
            targetScope.getInstance(TotalWorkExperienceUiConverter::class.java),
            targetScope.getInstance(ExperienceItemDescriptionConverter::class.java),
        )
    }
}
