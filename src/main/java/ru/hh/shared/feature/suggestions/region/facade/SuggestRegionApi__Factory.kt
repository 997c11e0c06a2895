/*
 * Toothpick factory that creates SuggestRegionApi with no dependencies. Every annotation flag is
 * false, so each call yields a new instance.
 */
package ru.hh.shared.feature.suggestions.region.facade

import toothpick.Factory
import toothpick.Scope

class SuggestRegionApi__Factory : Factory<SuggestRegionApi> {
  override fun createInstance(scope: Scope): SuggestRegionApi = SuggestRegionApi()

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
