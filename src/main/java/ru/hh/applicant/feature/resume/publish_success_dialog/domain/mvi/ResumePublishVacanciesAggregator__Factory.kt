/*
 * Builds ResumePublishVacanciesAggregator for Toothpick from the pagination feature and the edit
 * feature found in the scope it is handed, which getTargetScope returns unchanged.
 */
package ru.hh.applicant.feature.resume.publish_success_dialog.domain.mvi

import toothpick.Factory
import toothpick.Scope

class ResumePublishVacanciesAggregator__Factory : Factory<ResumePublishVacanciesAggregator> {
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasScopeAnnotation() = false

    override fun hasSingletonAnnotation() = false

    /**
     * Whether the aggregator shares its features with others depends on how the scope binds them,
     * since this factory marks nothing singleton.
     */
    override fun createInstance(scope: Scope): ResumePublishVacanciesAggregator {
        val targetScope = getTargetScope(scope)
        return ResumePublishVacanciesAggregator(
            targetScope.getInstance(ResumePublishVacanciesPaginationFeature::class.java),
            targetScope.getInstance(ResumePublishEditFeature::class.java),
        )
    }
}
