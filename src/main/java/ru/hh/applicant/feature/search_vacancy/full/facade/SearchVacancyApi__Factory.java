/*
 * Tells Toothpick how to build a SearchVacancyApi from three objects of the scope: the vacancy
 * repository, the vacancy URL converter and the remote config, passed in the order the constructor
 * takes them. All five flags return false, so the API is not bound to a scope annotation and is
 * not cached as a singleton or made releasable.
 */
package ru.hh.applicant.feature.search_vacancy.full.facade;

import ru.hh.applicant.core.remote_config.ApplicantRemoteConfig;
import ru.hh.applicant.core.vacancy_network.VacancyRepository;
import ru.hh.applicant.core.vacancy_network.network.url.VacancyUrlConverter;
import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a SearchVacancyApi from the scope.
 */
public final class SearchVacancyApi__Factory implements Factory<SearchVacancyApi> {
  @Override
  public SearchVacancyApi createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    return new SearchVacancyApi(
        targetScope.getInstance(VacancyRepository.class),
        targetScope.getInstance(VacancyUrlConverter.class),
        targetScope.getInstance(ApplicantRemoteConfig.class));
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Dependencies resolve in the scope that asks for the API, not in one picked by annotation.
    return scope;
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
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
