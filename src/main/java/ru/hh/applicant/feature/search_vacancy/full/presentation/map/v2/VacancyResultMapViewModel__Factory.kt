/*
 * Toothpick factory for VacancyResultMapViewModel. Each createInstance call resolves the
 * interactor, the state and error converters, the map analytics and the schedulers from the given
 * scope, then builds a new view model. All annotation flags are false, and getTargetScope returns
 * the scope it receives.
 */
package ru.hh.applicant.feature.search_vacancy.full.presentation.map.v2

import toothpick.Factory
import toothpick.Scope

class VacancyResultMapViewModel__Factory : Factory<VacancyResultMapViewModel> {
  override fun createInstance(scope: Scope): VacancyResultMapViewModel {
    val targetScope = getTargetScope(scope)
    // The five arguments follow the constructor's order, so a new constructor parameter needs a
    // matching line here.
    return VacancyResultMapViewModel(
      targetScope.getInstance(ru.hh.applicant.feature.search_vacancy.full.domain.map.SearchVacancyMapInteractor::class.java),
      targetScope.getInstance(ru.hh.applicant.feature.search_vacancy.full.presentation.map.converter.VacancyResultToStateConverter::class.java),
      targetScope.getInstance(ru.hh.applicant.feature.search_vacancy.full.presentation.map.converter.VacancyResultMapErrorConverter::class.java),
      targetScope.getInstance(ru.hh.applicant.feature.search_vacancy.full.analytics.SearchVacancyMapAnalytics::class.java),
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
