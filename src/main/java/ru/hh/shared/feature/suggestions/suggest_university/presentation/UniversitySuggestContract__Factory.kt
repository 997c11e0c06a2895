/*
 * Toothpick factory for UniversitySuggestContract. It looks up the data-layer UniversitySuggestApi
 * (not the facade interface of the same name) and the result publisher in the scope it is asked
 * in, and passes them in constructor order.
 */
package ru.hh.shared.feature.suggestions.suggest_university.presentation

import toothpick.Factory
import toothpick.Scope

internal class UniversitySuggestContract__Factory : Factory<UniversitySuggestContract> {
  override fun createInstance(scope: Scope): UniversitySuggestContract {
    val targetScope = getTargetScope(scope)
    // The contract emits into whatever publisher this scope gives it, and that is how choices
    // reach the facade's observeResults.
    return UniversitySuggestContract(
      targetScope.getInstance(ru.hh.shared.feature.suggestions.suggest_university.data.UniversitySuggestApi::class.java),
      targetScope.getInstance(ru.hh.shared.feature.suggestions.suggest_university.facade.UniversitySuggestResultPublisher::class.java),
    )
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
