/*
 * Toothpick factory for the statistics converter, which holds no state and needs no dependencies;
 * createInstance ignores the scope and, with every flag false, makes a new converter on each call.
 */
package ru.hh.applicant.feature.negotiation.result.data.negotiation_statistics.model.mapping

import toothpick.Factory
import toothpick.Scope

class NegotiationStatisticsConverter__Factory : Factory<NegotiationStatisticsConverter> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): NegotiationStatisticsConverter = NegotiationStatisticsConverter()

    override fun getTargetScope(scope: Scope) = scope
}
