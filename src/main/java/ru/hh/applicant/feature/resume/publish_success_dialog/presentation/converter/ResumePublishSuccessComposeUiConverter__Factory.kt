/*
 * Builds ResumePublishSuccessComposeUiConverter for Toothpick from the scope it is handed. It
 * fetches the publication params, the texts converter, the publish-success deps and the source of
 * vacancy cards, in constructor order.
 */
package ru.hh.applicant.feature.resume.publish_success_dialog.presentation.converter

import toothpick.Factory
import toothpick.Scope

class ResumePublishSuccessComposeUiConverter__Factory : Factory<ResumePublishSuccessComposeUiConverter> {
    /**
     * The requesting scope is returned as the target, so all four lookups start there.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * Every flag is false, so no scope or singleton is marked.
     */
    override fun hasProvidesSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasScopeAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun createInstance(scope: Scope): ResumePublishSuccessComposeUiConverter {
        val targetScope = getTargetScope(scope)
        return ResumePublishSuccessComposeUiConverter(
            targetScope.getInstance(ru.hh.applicant.feature.resume.publish_success_dialog.presentation.ResumePublishSuccessParams::class.java),
            targetScope.getInstance(ResumePublishSuccessUiConverter::class.java),
            targetScope.getInstance(publishsources.PublishSuccessDeps::class.java),
            targetScope.getInstance(delegatesource.VacancyAdapterDelegateSource::class.java),
        )
    }
}
