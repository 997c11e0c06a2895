/*
 * Toothpick factory that builds the result sheet's api from a close manager and the statistics
 * repository, both taken from the requesting scope.
 */
package ru.hh.applicant.feature.negotiation.result.facade

import ru.hh.applicant.feature.negotiation.result.domain.interactor.NegotiationCloseManager
import ru.hh.applicant.feature.negotiation.result.domain.repository.NegotiationStatisticsRepository
import toothpick.Factory
import toothpick.Scope

class NegotiationResultBottomSheetApi__Factory : Factory<NegotiationResultBottomSheetApi> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    /**
     * The close manager's factory is unscoped, so unless a module binds it once here, this api and
     * the view model each get a separate manager.
     */
    override fun createInstance(scope: Scope): NegotiationResultBottomSheetApi {
        val targetScope = getTargetScope(scope)
        return NegotiationResultBottomSheetApi(
            targetScope.getInstance(NegotiationCloseManager::class.java),
            targetScope.getInstance(NegotiationStatisticsRepository::class.java),
        )
    }

    override fun getTargetScope(scope: Scope) = scope
}
