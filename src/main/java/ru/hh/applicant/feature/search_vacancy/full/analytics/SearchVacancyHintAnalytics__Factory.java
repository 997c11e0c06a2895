/*
 * A toothpick factory that creates a new SearchVacancyHintAnalytics on each call. The analytics
 * takes nothing from the scope, and every annotation flag is false, so instances are neither
 * scoped nor cached.
 */
package ru.hh.applicant.feature.search_vacancy.full.analytics;


import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a SearchVacancyHintAnalytics from the scope.
 */
public final class SearchVacancyHintAnalytics__Factory implements Factory<SearchVacancyHintAnalytics> {
  @Override
  public SearchVacancyHintAnalytics createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    return new SearchVacancyHintAnalytics();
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
