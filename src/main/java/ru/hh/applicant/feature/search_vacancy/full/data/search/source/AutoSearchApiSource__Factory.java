/*
 * Builds AutoSearchApiSource for Toothpick, handing it a VacancyRepository, a LocationProvider and
 * an ApplicantRemoteConfig looked up in the requesting scope. getTargetScope does not redirect to
 * another scope, and no singleton or releasable marking is reported, so no instance is held for
 * reuse.
 */
package ru.hh.applicant.feature.search_vacancy.full.data.search.source;

import search.contracts.LocationProvider;

import ru.hh.applicant.core.remote_config.ApplicantRemoteConfig;
import ru.hh.applicant.core.vacancy_network.VacancyRepository;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("rawtypes")
public final class AutoSearchApiSource__Factory implements Factory<AutoSearchApiSource> {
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
  public AutoSearchApiSource createInstance(Scope scope) {
    // There are three lookups, one per constructor parameter and in the same order; all go to
    // targetScope, so each of the three must be bound there or in a parent scope.
    Scope targetScope = getTargetScope(scope);
    VacancyRepository vacancyRepository = targetScope.getInstance(VacancyRepository.class);
    LocationProvider locationProvider = targetScope.getInstance(LocationProvider.class);
    ApplicantRemoteConfig applicantRemoteConfig = targetScope.getInstance(ApplicantRemoteConfig.class);
    return new AutoSearchApiSource(vacancyRepository, locationProvider, applicantRemoteConfig);
  }
}
