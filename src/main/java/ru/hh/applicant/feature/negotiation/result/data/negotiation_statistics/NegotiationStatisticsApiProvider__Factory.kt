/*
 * Toothpick factory for the provider class itself, not for the api. It takes NetworkApiBuilder
 * from the requesting scope and wraps it, so an api is built only when the provider's get is
 * called.
 */
package ru.hh.applicant.feature.negotiation.result.data.negotiation_statistics

import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.Factory
import toothpick.Scope

class NegotiationStatisticsApiProvider__Factory : Factory<NegotiationStatisticsApiProvider> {
  override fun createInstance(scope: Scope): NegotiationStatisticsApiProvider =
    NegotiationStatisticsApiProvider(getTargetScope(scope).getInstance(NetworkApiBuilder::class.java))

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
