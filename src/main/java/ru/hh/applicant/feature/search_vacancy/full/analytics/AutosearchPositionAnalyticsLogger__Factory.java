/*
 * Supplies Toothpick with AutosearchPositionAnalyticsLogger instances, wiring in the screen
 * analytics object and the search init parameters taken from the requesting scope. Every
 * has-annotation check returns false, so the injector treats the logger as unscoped and does not
 * cache one copy.
 */
package ru.hh.applicant.feature.search_vacancy.full.analytics;

import ru.hh.applicant.feature.search_vacancy.full.domain.session.model.SearchVacancyInitParams;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("rawtypes")
public final class AutosearchPositionAnalyticsLogger__Factory implements Factory<AutosearchPositionAnalyticsLogger> {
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
  public AutosearchPositionAnalyticsLogger createInstance(Scope scope) {
    // Both dependencies come from the same target scope, so the logger receives whatever analytics
    // and init parameters that scope or its ancestors bind.
    Scope targetScope = getTargetScope(scope);
    SearchVacancyScreenAnalytics searchVacancyScreenAnalytics = targetScope.getInstance(SearchVacancyScreenAnalytics.class);
    SearchVacancyInitParams searchVacancyInitParams = targetScope.getInstance(SearchVacancyInitParams.class);
    return new AutosearchPositionAnalyticsLogger(searchVacancyScreenAnalytics, searchVacancyInitParams);
  }
}
