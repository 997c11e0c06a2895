/*
 * The scope supplies only SearchVacancyInitParams. getTargetScope returns the scope it was given,
 * so the lookup runs there rather than in some other scope.
 */
package ru.hh.applicant.feature.search_vacancy.full.analytics;

import ru.hh.applicant.feature.search_vacancy.full.domain.session.model.SearchVacancyInitParams;
import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a SearchHhtmLabelResolver from the search's init params in the scope.
 */
public final class SearchHhtmLabelResolver__Factory implements Factory<SearchHhtmLabelResolver> {
  @Override
  public SearchHhtmLabelResolver createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SearchVacancyInitParams initParams = targetScope.getInstance(SearchVacancyInitParams.class);
    return new SearchHhtmLabelResolver(initParams);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    // All five annotation flags return false, so the resolver is neither bound to a scope nor kept
    // as a singleton, and each createInstance call yields a new object.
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
