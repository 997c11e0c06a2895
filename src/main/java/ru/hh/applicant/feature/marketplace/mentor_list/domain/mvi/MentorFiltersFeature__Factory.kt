/*
 * Builds `MentorFiltersFeature` for Toothpick from the requesting scope's repository, schedulers
 * and filter store, in the constructor's order. Creating the feature starts its loads at once. It
 * starts from whatever draft the scope's store holds at that moment. The flags report no scope,
 * singleton or releasable annotation.
 */
package ru.hh.applicant.feature.marketplace.mentor_list.domain.mvi

import ru.hh.applicant.feature.marketplace.mentor_list.data.MentorListRepository
import ru.hh.applicant.feature.marketplace.mentor_list.domain.MentorFilterStore
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Factory
import toothpick.Scope

class MentorFiltersFeature__Factory : Factory<MentorFiltersFeature> {
  override fun createInstance(scope: Scope): MentorFiltersFeature {
    val targetScope = getTargetScope(scope)
    return MentorFiltersFeature(
      targetScope.getInstance(MentorListRepository::class.java),
      targetScope.getInstance(SchedulersProvider::class.java),
      targetScope.getInstance(MentorFilterStore::class.java),
    )
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
