/*
 * Toothpick factory that builds a new ResumeListDalleNorConverter per request. It resolves
 * ResourceSource and AldaLixVerificationCardUiConverter in the requesting scope. All annotation
 * flags are false, so nothing is cached.
 */
package ru.hh.applicant.feature.resume.list.old.presentation.model.mapping

import ru.hh.applicant.feature.resume.core.profile.base_ui.model.mapping.AldaLixVerificationCardUiConverter
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.Factory
import toothpick.Scope

class ResumeListDalleNorConverter__Factory : Factory<ResumeListDalleNorConverter> {
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasScopeAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun createInstance(scope: Scope): ResumeListDalleNorConverter {
        val targetScope = getTargetScope(scope)
        // The second argument is itself resolved through the scope, so it exists before this
        // converter is constructed.
        return ResumeListDalleNorConverter(
            targetScope.getInstance(ResourceSource::class.java),
            targetScope.getInstance(AldaLixVerificationCardUiConverter::class.java),
        )
    }
}
