/*
 * Toothpick factory that hands out a SearchVacancyInternalAnalytics built with its no-argument
 * constructor, so nothing is read from the scope. getTargetScope returns the scope it is given,
 * and every annotation flag is false, so Toothpick keeps no singleton of it and binds it to no
 * named scope.
 */
package ru.hh.applicant.feature.search_vacancy.full.analytics;


import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a SearchVacancyInternalAnalytics from the scope.
 */
public final class SearchVacancyInternalAnalytics__Factory implements Factory<SearchVacancyInternalAnalytics> {
  @Override
  public SearchVacancyInternalAnalytics createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    return new SearchVacancyInternalAnalytics();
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
