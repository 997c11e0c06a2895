/*
 * Builds ResumePublishSuccessUiConverter for Toothpick from the scope it is handed. It fetches the
 * resume list pagination feature, the publication params, the country host source, resources and
 * the publish-success deps, in constructor order.
 */
package ru.hh.applicant.feature.resume.publish_success_dialog.presentation.converter

import toothpick.Factory
import toothpick.Scope

class ResumePublishSuccessUiConverter__Factory : Factory<ResumePublishSuccessUiConverter> {
    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * The false flags mark the converter neither scoped, singleton nor releasable.
     */
    override fun hasProvidesSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasScopeAnnotation() = false

    override fun hasSingletonAnnotation() = false

    /**
     * getTargetScope returns the given scope, so the params and the feature come from wherever the
     * converter is requested.
     */
    override fun createInstance(scope: Scope): ResumePublishSuccessUiConverter {
        val targetScope = getTargetScope(scope)
        return ResumePublishSuccessUiConverter(
            targetScope.getInstance(ru.hh.applicant.feature.resume.core.storage.domain.interactor.ResumeListPaginationFeature::class.java),
            targetScope.getInstance(ru.hh.applicant.feature.resume.publish_success_dialog.presentation.ResumePublishSuccessParams::class.java),
            targetScope.getInstance(ru.hh.shared.core.data_source.region.CountryHostSource::class.java),
            targetScope.getInstance(ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource::class.java),
            targetScope.getInstance(publishsources.PublishSuccessDeps::class.java),
        )
    }
}
