/*
 * Toothpick factory for DistrictSuggestDelegate. It resolves the select params, the district
 * suggest's publisher and the district select's delegate in the requesting scope, and passes them
 * in constructor order.
 */
package ru.hh.applicant.feature.suggestions.district.presentation

import ru.hh.applicant.feature.suggestions.district.alrorix.facade.AlrorixDistrictSelectDelegate
import ru.hh.applicant.feature.suggestions.district.feature.DistrictSuggestResultPublisher
import ru.hh.shared.core.ui.alrorix_suggestions.select.facade.SelectParams
import toothpick.Factory
import toothpick.Scope

class DistrictSuggestDelegate__Factory : Factory<DistrictSuggestDelegate> {
  override fun createInstance(scope: Scope): DistrictSuggestDelegate {
    val targetScope = getTargetScope(scope)
    // Each lookup fails unless this scope or one of its parents can supply that type.
    return DistrictSuggestDelegate(
      targetScope.getInstance(SelectParams::class.java),
      targetScope.getInstance(DistrictSuggestResultPublisher::class.java),
      targetScope.getInstance(AlrorixDistrictSelectDelegate::class.java),
    )
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * Every flag is false, so Toothpick keeps no delegate made here.
   */
  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
