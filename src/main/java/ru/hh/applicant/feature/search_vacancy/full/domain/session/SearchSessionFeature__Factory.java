/*
 * Tells Toothpick how to build a SearchSessionFeature. createInstance asks the scope for the
 * SearchVacancyInitParams that the constructor takes. Every flag below returns false, so the
 * feature is neither tied to a scope annotation nor kept as a singleton, and each request builds a
 * new one.
 */
package ru.hh.applicant.feature.search_vacancy.full.domain.session;

import ru.hh.applicant.feature.search_vacancy.full.domain.session.model.SearchVacancyInitParams;
import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a SearchSessionFeature from the scope.
 */
public final class SearchSessionFeature__Factory implements Factory<SearchSessionFeature> {
  @Override
  public SearchSessionFeature createInstance(Scope scope) {
    // The target scope is the calling scope itself, so the init params come from whichever scope
    // asks.
    Scope targetScope = getTargetScope(scope);
    return new SearchSessionFeature(targetScope.getInstance(SearchVacancyInitParams.class));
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
