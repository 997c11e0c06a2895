/*
 * Toothpick factory that builds CitizenshipFeatureApi from the CountryInteractor of the asking
 * scope.
 */
package ru.hh.shared.feature.suggestions.citizenship.facade

import ru.hh.shared.core.dictionaries.domain.interactor.CountryInteractor
import toothpick.Factory
import toothpick.Scope

class CitizenshipFeatureApi__Factory : Factory<CitizenshipFeatureApi> {
  override fun createInstance(scope: Scope): CitizenshipFeatureApi {
    // Each new instance starts its own countries request, and its ids stay empty until that
    // request ends.
    return CitizenshipFeatureApi(scope.getInstance(CountryInteractor::class.java))
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
