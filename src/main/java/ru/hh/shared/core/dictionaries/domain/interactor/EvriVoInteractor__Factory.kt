/*
 * Toothpick factory for EvriVoInteractor: it resolves NetworkApiBuilder, named by its full class
 * name, from the target scope, which is the scope passed in. Every annotation check is false, so
 * each injection gets a new interactor.
 */
package ru.hh.shared.core.dictionaries.domain.interactor

import toothpick.Factory
import toothpick.Scope

class EvriVoInteractor__Factory : Factory<EvriVoInteractor> {
  override fun createInstance(scope: Scope): EvriVoInteractor {
    val targetScope = getTargetScope(scope)
    return EvriVoInteractor(
      targetScope.getInstance(ru.hh.shared.core.network.network_source.NetworkApiBuilder::class.java),
    )
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
