/*
 * Toothpick factory for NegotiationStatisticsRepository. It resolves the Retrofit api and the
 * converter from the requesting scope and passes them in that order, keeping no instance of its
 * own.
 */
package ru.hh.applicant.feature.negotiation.result.domain.repository

import ru.hh.applicant.feature.negotiation.result.data.negotiation_statistics.NegotiationStatisticsApi
import ru.hh.applicant.feature.negotiation.result.data.negotiation_statistics.model.mapping.NegotiationStatisticsConverter
import toothpick.Factory
import toothpick.Scope

class NegotiationStatisticsRepository__Factory : Factory<NegotiationStatisticsRepository> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    /**
     * NegotiationStatisticsApi is an interface, so it must come from a binding in this scope or a
     * parent; the converter can be built by its own factory.
     */
    override fun createInstance(scope: Scope): NegotiationStatisticsRepository {
        val targetScope = getTargetScope(scope)
        return NegotiationStatisticsRepository(
            targetScope.getInstance(NegotiationStatisticsApi::class.java),
            targetScope.getInstance(NegotiationStatisticsConverter::class.java),
        )
    }

    override fun getTargetScope(scope: Scope) = scope
}
