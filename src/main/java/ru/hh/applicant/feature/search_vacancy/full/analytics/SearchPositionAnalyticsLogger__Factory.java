/*
 * Lets Toothpick construct SearchPositionAnalyticsLogger with the analytics and init-parameter
 * objects bound in the calling scope. getTargetScope leaves the scope as given and all five
 * annotation checks return false, so the logger's lifetime is not pinned to a particular scope.
 */
package ru.hh.applicant.feature.search_vacancy.full.analytics;

import ru.hh.applicant.feature.search_vacancy.full.domain.session.model.SearchVacancyInitParams;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("rawtypes")
public final class SearchPositionAnalyticsLogger__Factory implements Factory<SearchPositionAnalyticsLogger> {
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
  public SearchPositionAnalyticsLogger createInstance(Scope scope) {
    // Resolution follows the constructor's parameter order, analytics first and then init params,
    // and both lookups go through targetScope, which here is just the caller's scope.
    Scope targetScope = getTargetScope(scope);
    SearchVacancyScreenAnalytics searchVacancyScreenAnalytics = targetScope.getInstance(SearchVacancyScreenAnalytics.class);
    SearchVacancyInitParams searchVacancyInitParams = targetScope.getInstance(SearchVacancyInitParams.class);
    return new SearchPositionAnalyticsLogger(searchVacancyScreenAnalytics, searchVacancyInitParams);
  }
}
