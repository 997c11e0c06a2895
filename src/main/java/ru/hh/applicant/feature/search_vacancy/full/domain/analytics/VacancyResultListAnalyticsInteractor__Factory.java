/*
 * Toothpick factory that builds a VacancyResultListAnalyticsInteractor from the list mode, the
 * VacancyResultListAggregator and the SearchHhtmLabelResolver found in the scope. Because the list
 * mode is itself a scope binding, the interactor gets whatever SearchVacancyListMode the given
 * scope holds. getTargetScope returns its argument, and every annotation flag is false, so each
 * request gives a new interactor.
 */
package ru.hh.applicant.feature.search_vacancy.full.domain.analytics;

import ru.hh.applicant.feature.search_vacancy.full.analytics.SearchHhtmLabelResolver;
import ru.hh.applicant.feature.search_vacancy.full.domain.list.VacancyResultListAggregator;
import ru.hh.applicant.feature.search_vacancy.full.domain.list.model.SearchVacancyListMode;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a VacancyResultListAnalyticsInteractor from the scope.
 */
public final class VacancyResultListAnalyticsInteractor__Factory implements Factory<VacancyResultListAnalyticsInteractor> {
  @Override
  public VacancyResultListAnalyticsInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Arguments follow constructor order: mode, then aggregator, then label resolver. Each must be
    // resolvable from the given scope.
    return new VacancyResultListAnalyticsInteractor(
        targetScope.getInstance(SearchVacancyListMode.class),
        targetScope.getInstance(VacancyResultListAggregator.class),
        targetScope.getInstance(SearchHhtmLabelResolver.class));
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
