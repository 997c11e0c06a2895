/*
 * Toothpick factory that builds a new SuggestViewModel on each call. It passes SuggestParams,
 * SuggestContract and SchedulersProvider, in constructor order, from the asking scope, which is
 * also its target. It reports no scope, singleton or releasable annotation.
 */
package ru.hh.shared.core.ui.alrorix_suggestions.suggest

import toothpick.Factory
import toothpick.Scope

class SuggestViewModel__Factory : Factory<SuggestViewModel> {
  override fun createInstance(scope: Scope): SuggestViewModel {
    val targetScope = getTargetScope(scope)
    return SuggestViewModel(
      targetScope.getInstance(ru.hh.shared.core.ui.alrorix_suggestions.suggest.api.SuggestParams::class.java),
      targetScope.getInstance(app.suggest.SuggestContract::class.java),
      targetScope.getInstance(ru.hh.shared.core.rx.SchedulersProvider::class.java),
    )
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
