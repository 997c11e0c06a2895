/*
 * Toothpick factory that builds SuggestIndustryApi from the SuggestIndustryResultPublisher looked
 * up in the scope it is given. Every annotation flag returns false, so no scope, singleton or
 * releasable annotation is reported.
 */
package ru.hh.shared.feature.suggestions.industry.facade

import toothpick.Factory
import toothpick.Scope

class SuggestIndustryApi__Factory : Factory<SuggestIndustryApi> {
  override fun createInstance(scope: Scope): SuggestIndustryApi =
    SuggestIndustryApi(getTargetScope(scope).getInstance(SuggestIndustryResultPublisher::class.java))

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
