/*
 * Toothpick factory for MetroSelectDelegate. It resolves SelectParams, MetroInteractor and
 * MetroStationPublisher from the given scope, in constructor order. SelectParams is not in the
 * metro facade's module, so it must be reachable from whatever scope the select screen passes
 * here. A new delegate is built on each call.
 */
package ru.hh.shared.feature.suggestions.metro.presentation

import ru.hh.shared.core.dictionaries.domain.interactor.MetroInteractor
import ru.hh.shared.core.ui.alrorix_suggestions.select.facade.SelectParams
import ru.hh.shared.feature.suggestions.metro.domain.MetroStationPublisher
import toothpick.Factory
import toothpick.Scope

class MetroSelectDelegate__Factory : Factory<MetroSelectDelegate> {
  override fun createInstance(scope: Scope): MetroSelectDelegate {
    val targetScope = getTargetScope(scope)
    return MetroSelectDelegate(
      targetScope.getInstance(SelectParams::class.java),
      targetScope.getInstance(MetroInteractor::class.java),
      targetScope.getInstance(MetroStationPublisher::class.java),
    )
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
