/*
 * Lets Toothpick construct VacancySearchApiRepository from five objects found in the requesting
 * scope: SearchVacancyInitParams, VacancyRepository, SearchHhtmLabelResolver, LocationProvider and
 * ApplicantRemoteConfig. Its lookups match those of the VacancySearchListApiSource factory, with
 * the init parameters added at the front. getTargetScope returns the caller's scope and every
 * annotation check is false, so the repository is unscoped and not cached.
 */
package ru.hh.applicant.feature.search_vacancy.full.di.module.provider;

import search.contracts.LocationProvider;

import ru.hh.applicant.core.remote_config.ApplicantRemoteConfig;
import ru.hh.applicant.core.vacancy_network.VacancyRepository;
import ru.hh.applicant.feature.search_vacancy.full.analytics.SearchHhtmLabelResolver;
import ru.hh.applicant.feature.search_vacancy.full.domain.session.model.SearchVacancyInitParams;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("rawtypes")
public final class VacancySearchApiRepository__Factory implements Factory<VacancySearchApiRepository> {
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public VacancySearchApiRepository createInstance(Scope scope) {
    // SearchVacancyInitParams is fetched first because it is the constructor's first parameter.
    // All five lookups use the same target scope, so a scope that lacks any of them, directly or
    // through a parent, cannot produce this repository.
    Scope targetScope = getTargetScope(scope);
    SearchVacancyInitParams searchVacancyInitParams = targetScope.getInstance(SearchVacancyInitParams.class);
    VacancyRepository vacancyRepository = targetScope.getInstance(VacancyRepository.class);
    SearchHhtmLabelResolver searchHhtmLabelResolver = targetScope.getInstance(SearchHhtmLabelResolver.class);
    LocationProvider locationProvider = targetScope.getInstance(LocationProvider.class);
    ApplicantRemoteConfig applicantRemoteConfig = targetScope.getInstance(ApplicantRemoteConfig.class);
    return new VacancySearchApiRepository(searchVacancyInitParams, vacancyRepository, searchHhtmLabelResolver, locationProvider, applicantRemoteConfig);
  }
}
