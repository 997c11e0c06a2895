/*
 * Toothpick factory that builds a SearchVacancyContainerParentInteractor around a
 * SearchVacancyContainerInteractor taken from the scope. No annotation flag is set, so this
 * factory holds no instance, and the wrapped interactor is whatever the scope returns for that
 * type.
 */
package ru.hh.applicant.feature.search_vacancy.full.domain.container;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a SearchVacancyContainerParentInteractor from the scope.
 */
public final class SearchVacancyContainerParentInteractor__Factory implements Factory<SearchVacancyContainerParentInteractor> {
  @Override
  public SearchVacancyContainerParentInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Resolving the container interactor pulls in that interactor's own dependencies as well, so
    // the scope must provide everything it needs.
    return new SearchVacancyContainerParentInteractor(targetScope.getInstance(SearchVacancyContainerInteractor.class));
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
