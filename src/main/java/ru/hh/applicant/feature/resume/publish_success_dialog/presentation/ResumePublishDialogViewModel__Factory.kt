/*
 * Builds ResumePublishDialogViewModel for Toothpick by fetching ten constructor arguments from the
 * scope it is handed. These are the schedulers, the publication params, the router, the response,
 * favorite and hidden sources, resources, analytics, the compose converter and the vacancies
 * aggregator.
 */
package ru.hh.applicant.feature.resume.publish_success_dialog.presentation

import toothpick.Factory
import toothpick.Scope

internal class ResumePublishDialogViewModel__Factory : Factory<ResumePublishDialogViewModel> {
    /**
     * Returning the given scope keeps every lookup in the requesting scope.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun hasReleasableAnnotation() = false

    /**
     * The false flags mean no scope, singleton or releasable marking on the view model.
     */
    override fun hasScopeAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun createInstance(scope: Scope): ResumePublishDialogViewModel {
        val targetScope = getTargetScope(scope)
        // The aggregator's own factory takes the pagination and edit features from this same
        // scope, so they must also be reachable from it.
        return ResumePublishDialogViewModel(
            targetScope.getInstance(ru.hh.shared.core.rx.SchedulersProvider::class.java),
            targetScope.getInstance(ResumePublishSuccessParams::class.java),
            targetScope.getInstance(publishsources.ResumePublishSuccessRouter::class.java),
            targetScope.getInstance(publishsources.ResumePublishResponseSource::class.java),
            targetScope.getInstance(publishsources.ResumePublishFavoriteSource::class.java),
            targetScope.getInstance(ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource::class.java),
            targetScope.getInstance(publishsources.ResumePublishHiddenSource::class.java),
            targetScope.getInstance(ru.hh.applicant.feature.resume.core.analytics.ResumeVeldeRaAnalytics::class.java),
            targetScope.getInstance(ru.hh.applicant.feature.resume.publish_success_dialog.presentation.converter.ResumePublishSuccessComposeUiConverter::class.java),
            targetScope.getInstance(ru.hh.applicant.feature.resume.publish_success_dialog.domain.mvi.ResumePublishVacanciesAggregator::class.java),
        )
    }
}
