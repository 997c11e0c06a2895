/*
 * Gives Toothpick a way to create ResumeEducationUiConverter: createInstance looks up an
 * EducationInfoUiConverter in the requesting scope and passes it in. Every annotation flag is
 * false, so the result is neither bound to a scope nor kept as a singleton.
 */
package ru.hh.applicant.feature.resume.profile.presentation.profile.converter.ui_converters

import ru.hh.applicant.feature.resume.core.profile.base_ui.converter.EducationInfoUiConverter
import toothpick.Factory
import toothpick.Scope

class ResumeEducationUiConverter__Factory : Factory<ResumeEducationUiConverter> {
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasScopeAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun createInstance(scope: Scope): ResumeEducationUiConverter {
        val targetScope = getTargetScope(scope)
        return ResumeEducationUiConverter(
            targetScope.getInstance(EducationInfoUiConverter::class.java),
        )
    }
}
