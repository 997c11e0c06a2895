/*
 * Builds a MentorListAggregator for each request from five instances in the requesting scope: the
 * repository, the schedulers, the list's params, its deps and the filter store. The aggregator
 * calls filterStore.open and asks for the first page in its own constructor. Each request
 * therefore starts a separate, already loading list.
 */
package ru.hh.applicant.feature.marketplace.mentor_list.presentation.list

import ru.hh.applicant.feature.marketplace.mentor_list.data.MentorListRepository
import ru.hh.applicant.feature.marketplace.mentor_list.domain.MentorFilterStore
import ru.hh.applicant.feature.marketplace.mentor_list.facade.MentorListDeps
import ru.hh.applicant.feature.marketplace.mentor_list.facade.model.MentorListParams
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Factory
import toothpick.Scope

class MentorListAggregator__Factory : Factory<MentorListAggregator> {
  override fun createInstance(scope: Scope): MentorListAggregator {
    val targetScope = getTargetScope(scope)
    // The arguments follow the constructor's order. If any binding is missing, getInstance fails
    // here, before an aggregator exists.
    return MentorListAggregator(
      targetScope.getInstance(MentorListRepository::class.java),
      targetScope.getInstance(SchedulersProvider::class.java),
      targetScope.getInstance(MentorListParams::class.java),
      targetScope.getInstance(MentorListDeps::class.java),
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
