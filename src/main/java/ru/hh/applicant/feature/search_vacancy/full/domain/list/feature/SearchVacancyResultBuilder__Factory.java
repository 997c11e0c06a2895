/*
 * Lets Toothpick build a SearchVacancyResultBuilder, which has no constructor arguments, so
 * createInstance takes nothing from the scope. getTargetScope returns the scope it was given, and
 * the five annotation checks all answer false, so the factory declares no scope or singleton rule.
 */
package ru.hh.applicant.feature.search_vacancy.full.domain.list.feature;


import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a SearchVacancyResultBuilder from the scope.
 */
public final class SearchVacancyResultBuilder__Factory implements Factory<SearchVacancyResultBuilder> {
  @Override
  public SearchVacancyResultBuilder createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    return new SearchVacancyResultBuilder();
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
