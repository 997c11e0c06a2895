/*
 * Toothpick factory that builds MetroFeatureApi from the MetroStationPublisher in the given scope.
 * All annotation flags are false, so each call yields a new API object.
 */
package ru.hh.shared.feature.suggestions.metro.facade

import ru.hh.shared.feature.suggestions.metro.domain.MetroStationPublisher
import toothpick.Factory
import toothpick.Scope

class MetroFeatureApi__Factory : Factory<MetroFeatureApi> {
  override fun createInstance(scope: Scope): MetroFeatureApi =
    MetroFeatureApi(getTargetScope(scope).getInstance(MetroStationPublisher::class.java))

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
