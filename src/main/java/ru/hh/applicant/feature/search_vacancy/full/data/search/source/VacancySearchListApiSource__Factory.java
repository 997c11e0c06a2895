/*
 * Creates VacancySearchListApiSource for Toothpick by resolving four collaborators from the
 * caller's scope: the vacancy repository, the SearchHhtmLabelResolver, the location provider and
 * the remote config. It repeats the wiring of the AutoSearchApiSource factory with the label
 * resolver added, and like that factory it reports no annotations, so the injector builds the
 * source without caching it.
 */
package ru.hh.applicant.feature.search_vacancy.full.data.search.source;

import search.contracts.LocationProvider;

import ru.hh.applicant.core.remote_config.ApplicantRemoteConfig;
import ru.hh.applicant.core.vacancy_network.VacancyRepository;
import ru.hh.applicant.feature.search_vacancy.full.analytics.SearchHhtmLabelResolver;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("rawtypes")
public final class VacancySearchListApiSource__Factory implements Factory<VacancySearchListApiSource> {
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
  public VacancySearchListApiSource createInstance(Scope scope) {
    // The four getInstance calls run in constructor-parameter order against the caller's scope,
    // and each must resolve there or through its parents before the constructor is reached.
    Scope targetScope = getTargetScope(scope);
    VacancyRepository vacancyRepository = targetScope.getInstance(VacancyRepository.class);
    SearchHhtmLabelResolver searchHhtmLabelResolver = targetScope.getInstance(SearchHhtmLabelResolver.class);
    LocationProvider locationProvider = targetScope.getInstance(LocationProvider.class);
    ApplicantRemoteConfig applicantRemoteConfig = targetScope.getInstance(ApplicantRemoteConfig.class);
    return new VacancySearchListApiSource(vacancyRepository, searchHhtmLabelResolver, locationProvider, applicantRemoteConfig);
  }
}
