/*
 * Toothpick factory that builds an EmployersInteractor from the VacancyApi and the
 * SearchSessionFeature bound in the scope. The scope passed in serves as the target scope, and
 * since all annotation flags are false, the factory caches no interactor.
 */
package ru.hh.applicant.feature.search_vacancy.full.domain.employers;

import ru.hh.applicant.feature.search_vacancy.full.domain.session.SearchSessionFeature;
import search.contracts.VacancyApi;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds an EmployersInteractor from the scope.
 */
public final class EmployersInteractor__Factory implements Factory<EmployersInteractor> {
  @Override
  public EmployersInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // VacancyApi is resolved before the session feature, matching the constructor's order, and
    // both must be reachable from the given scope.
    return new EmployersInteractor(
        targetScope.getInstance(VacancyApi.class),
        targetScope.getInstance(SearchSessionFeature.class));
  }

  @Override
  public Scope getTargetScope(Scope scope) {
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
