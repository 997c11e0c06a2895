/*
 * Toothpick factory for SuggestIndustryDelegate. It resolves IndustryInteractor and
 * SuggestIndustryResultPublisher from the given scope, in constructor order, and reports no scope
 * or singleton annotation. A new delegate is built on each call, but the dependencies it gets are
 * shared wherever the scope binds them as singletons.
 */
package ru.hh.shared.feature.suggestions.industry.presentation

import ru.hh.shared.core.dictionaries.domain.interactor.IndustryInteractor
import ru.hh.shared.feature.suggestions.industry.facade.SuggestIndustryResultPublisher
import toothpick.Factory
import toothpick.Scope

class SuggestIndustryDelegate__Factory : Factory<SuggestIndustryDelegate> {
  override fun createInstance(scope: Scope): SuggestIndustryDelegate {
    // The target scope is the given scope itself, so both lookups go through the same scope chain.
    val targetScope = getTargetScope(scope)
    return SuggestIndustryDelegate(
      targetScope.getInstance(IndustryInteractor::class.java),
      targetScope.getInstance(SuggestIndustryResultPublisher::class.java),
    )
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
