/*
 * Makes a new MentorListAnalytics for each request, passing it the MentorListParams and
 * MarketplacePromoOpenAnalytics found in the requesting scope. No scope, singleton or releasable
 * flag is set, so nothing ties the instance to a scope.
 */
package ru.hh.applicant.feature.marketplace.mentor_list.presentation.list.analytics

import ru.hh.applicant.feature.marketplace.core.common.analytics.MarketplacePromoOpenAnalytics
import ru.hh.applicant.feature.marketplace.mentor_list.facade.model.MentorListParams
import toothpick.Factory
import toothpick.Scope

class MentorListAnalytics__Factory : Factory<MentorListAnalytics> {
  override fun createInstance(scope: Scope): MentorListAnalytics {
    // Both lookups use the scope as given, so each type must be bound there or in a parent scope.
    val targetScope = getTargetScope(scope)
    return MentorListAnalytics(
      targetScope.getInstance(MentorListParams::class.java),
      targetScope.getInstance(MarketplacePromoOpenAnalytics::class.java),
    )
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
