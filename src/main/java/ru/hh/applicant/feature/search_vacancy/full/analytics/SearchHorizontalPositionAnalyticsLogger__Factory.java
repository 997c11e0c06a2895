/*
 * Creates SearchHorizontalPositionAnalyticsLogger objects on demand for Toothpick, reading
 * SearchVacancyScreenAnalytics and SearchVacancyInitParams from the scope that asks. No singleton,
 * releasable or scope marking is reported, so a request may yield a fresh logger rather than a
 * cached one.
 */
package ru.hh.applicant.feature.search_vacancy.full.analytics;

import ru.hh.applicant.feature.search_vacancy.full.domain.session.model.SearchVacancyInitParams;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("rawtypes")
public final class SearchHorizontalPositionAnalyticsLogger__Factory implements Factory<SearchHorizontalPositionAnalyticsLogger> {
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
    // Answering false here keeps the injector from holding one logger per scope, so state kept
    // inside a logger does not carry across separate injections.
    return false;
  }

  @Override
  public SearchHorizontalPositionAnalyticsLogger createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SearchVacancyScreenAnalytics searchVacancyScreenAnalytics = targetScope.getInstance(SearchVacancyScreenAnalytics.class);
    SearchVacancyInitParams searchVacancyInitParams = targetScope.getInstance(SearchVacancyInitParams.class);
    return new SearchHorizontalPositionAnalyticsLogger(searchVacancyScreenAnalytics, searchVacancyInitParams);
  }
}
