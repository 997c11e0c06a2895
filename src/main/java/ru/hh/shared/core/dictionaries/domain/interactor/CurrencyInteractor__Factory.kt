/*
 * Toothpick factory for CurrencyInteractor: it passes the scope's NetworkApiBuilder to the
 * constructor. Every annotation check answers false, so the injector builds a new interactor for
 * each request instead of reusing one.
 */
package ru.hh.shared.core.dictionaries.domain.interactor

import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.Factory
import toothpick.Scope

class CurrencyInteractor__Factory : Factory<CurrencyInteractor> {
  override fun createInstance(scope: Scope): CurrencyInteractor {
    return CurrencyInteractor(scope.getInstance(NetworkApiBuilder::class.java))
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
