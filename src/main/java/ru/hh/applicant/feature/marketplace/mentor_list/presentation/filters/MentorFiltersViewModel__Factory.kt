/*
 * Builds a new MentorFiltersViewModel for Toothpick on each request. All five constructor
 * arguments are taken from the requesting scope in the constructor's order, so each must be bound
 * in that scope or in one of its parents.
 */
package ru.hh.applicant.feature.marketplace.mentor_list.presentation.filters

import ru.hh.applicant.feature.marketplace.mentor_list.domain.MentorFilterStore
import ru.hh.applicant.feature.marketplace.mentor_list.domain.mvi.MentorFiltersFeature
import ru.hh.applicant.feature.marketplace.mentor_list.presentation.filters.analytics.MentorFiltersAnalytics
import ru.hh.applicant.feature.marketplace.mentor_list.presentation.filters.model.MentorFiltersUiConverter
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Factory
import toothpick.Scope

class MentorFiltersViewModel__Factory : Factory<MentorFiltersViewModel> {
  override fun createInstance(scope: Scope): MentorFiltersViewModel {
    // The target scope is the scope as given, so every lookup starts where the request came from.
    val targetScope = getTargetScope(scope)
    return MentorFiltersViewModel(
      targetScope.getInstance(SchedulersProvider::class.java),
      targetScope.getInstance(MentorFiltersFeature::class.java),
      targetScope.getInstance(MentorFiltersUiConverter::class.java),
      targetScope.getInstance(MentorFilterStore::class.java),
      targetScope.getInstance(MentorFiltersAnalytics::class.java),
    )
  }

  /**
   * With every flag below false, the view model is not cached as a singleton or tied to a
   * particular scope.
   */
  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
