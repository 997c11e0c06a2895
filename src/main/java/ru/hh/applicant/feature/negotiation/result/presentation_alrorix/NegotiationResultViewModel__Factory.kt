/*
 * Toothpick factory that builds the result sheet's view model from eleven lookups in the
 * requesting scope: analytics, job search status, paid services, user activity and without-resume
 * deps, the close manager, statistics repository, screen, params, schedulers and UI converter.
 */
package ru.hh.applicant.feature.negotiation.result.presentation_alrorix

import deps.JobSearchStatusDeps
import deps.NegotiationWithoutResumeBottomSheetDeps
import deps.PaidServicesDeps
import deps.UserActivityDeps
import ru.hh.applicant.feature.negotiation.result.analytics.NegotiationResultBottomSheetAnalytics
import ru.hh.applicant.feature.negotiation.result.domain.interactor.NegotiationCloseManager
import ru.hh.applicant.feature.negotiation.result.domain.repository.NegotiationStatisticsRepository
import ru.hh.applicant.feature.negotiation.result.facade.model.NegotiationResultBottomSheetParams
import ru.hh.applicant.feature.negotiation.result.presentation_alrorix.compose.NegotiationResultScreen
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Factory
import toothpick.Scope

class NegotiationResultViewModel__Factory : Factory<NegotiationResultViewModel> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    /**
     * NegotiationResultBottomSheetParams is a plain data class with no injectable constructor, so
     * it has to be bound as an instance in this scope. The close manager comes from the same scope
     * as in NegotiationResultBottomSheetApi__Factory, so whether both share one manager depends on
     * how that scope binds it.
     */
    override fun createInstance(scope: Scope): NegotiationResultViewModel = NegotiationResultViewModel(
        scope.getInstance(NegotiationResultBottomSheetAnalytics::class.java),
        scope.getInstance(JobSearchStatusDeps::class.java),
        scope.getInstance(NegotiationCloseManager::class.java),
        scope.getInstance(NegotiationStatisticsRepository::class.java),
        scope.getInstance(NegotiationWithoutResumeBottomSheetDeps::class.java),
        scope.getInstance(NegotiationResultScreen::class.java),
        scope.getInstance(PaidServicesDeps::class.java),
        scope.getInstance(NegotiationResultBottomSheetParams::class.java),
        scope.getInstance(SchedulersProvider::class.java),
        scope.getInstance(NegotiationUiConverter::class.java),
        scope.getInstance(UserActivityDeps::class.java),
    )

    override fun getTargetScope(scope: Scope) = scope
}
