/*
 * Toothpick factory that creates a fresh MetroStationPublisher on every call. It has no
 * dependencies and returns false for all annotation flags.
 */
package ru.hh.shared.feature.suggestions.metro.domain

import toothpick.Factory
import toothpick.Scope

class MetroStationPublisher__Factory : Factory<MetroStationPublisher> {
  override fun createInstance(scope: Scope): MetroStationPublisher = MetroStationPublisher()

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
