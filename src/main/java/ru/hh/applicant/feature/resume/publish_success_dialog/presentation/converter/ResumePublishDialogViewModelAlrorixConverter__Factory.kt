/*
 * Builds ResumePublishDialogViewModelAlrorixConverter for Toothpick, taking its one argument, the
 * ResumePublishSuccessUiConverter, from the scope it is handed.
 */
package ru.hh.applicant.feature.resume.publish_success_dialog.presentation.converter

import toothpick.Factory
import toothpick.Scope

class ResumePublishDialogViewModelAlrorixConverter__Factory : Factory<ResumePublishDialogViewModelAlrorixConverter> {
    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * All flags are false, so nothing marks the converter scoped or singleton.
     */
    override fun hasProvidesSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasScopeAnnotation() = false

    override fun hasSingletonAnnotation() = false

    /**
     * That converter in turn takes the publication params from the same scope, so they must be
     * bound there.
     */
    override fun createInstance(scope: Scope): ResumePublishDialogViewModelAlrorixConverter {
        val targetScope = getTargetScope(scope)
        return ResumePublishDialogViewModelAlrorixConverter(
            targetScope.getInstance(ru.hh.applicant.feature.resume.publish_success_dialog.presentation.converter.ResumePublishSuccessUiConverter::class.java),
        )
    }
}
