/*
 * Makes a new MentorFiltersAnalytics for each request. It is given the MentorListParams bound in
 * the requesting scope, so the filters' analytics see what the list was opened with. None of the
 * scope, singleton or releasable flags is set.
 */
package ru.hh.applicant.feature.marketplace.mentor_list.presentation.filters.analytics

import ru.hh.applicant.feature.marketplace.mentor_list.facade.model.MentorListParams
import toothpick.Factory
import toothpick.Scope

class MentorFiltersAnalytics__Factory : Factory<MentorFiltersAnalytics> {
  override fun createInstance(scope: Scope): MentorFiltersAnalytics =
    MentorFiltersAnalytics(getTargetScope(scope).getInstance(MentorListParams::class.java))

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
