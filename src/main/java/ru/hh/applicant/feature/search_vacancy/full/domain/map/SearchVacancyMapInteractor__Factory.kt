/*
 * Lets Toothpick build a SearchVacancyMapInteractor, taking its five constructor arguments from
 * the scope in the constructor's order. getTargetScope returns the scope it was given, and each
 * annotation check is false, so the factory declares no scope or singleton rule.
 */
package ru.hh.applicant.feature.search_vacancy.full.domain.map

import toothpick.Factory
import toothpick.Scope

class SearchVacancyMapInteractor__Factory : Factory<SearchVacancyMapInteractor> {
  override fun createInstance(scope: Scope): SearchVacancyMapInteractor {
    val targetScope = getTargetScope(scope)
    // The types are named in full rather than imported. A binding missing from the scope makes
    // getInstance fail before the interactor exists.
    return SearchVacancyMapInteractor(
      targetScope.getInstance(ru.hh.applicant.feature.search_vacancy.full.domain.session.SearchSessionFeature::class.java),
      targetScope.getInstance(ru.hh.applicant.core.vacancy_network.VacancyRepository::class.java),
      targetScope.getInstance(search.contracts.LocationProvider::class.java),
      targetScope.getInstance(ru.hh.applicant.feature.search_vacancy.full.analytics.SearchHhtmLabelResolver::class.java),
      targetScope.getInstance(ru.hh.applicant.core.remote_config.ApplicantRemoteConfig::class.java),
    )
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
