/*
 * Builds a VacancyResultListPaginationFeature for Toothpick from four scope instances: the list's
 * delegate, the session feature, the init params and the schedulers. The lookup uses the scope
 * passed in, and every annotation check answers false, so the factory declares no scope or
 * singleton rule.
 */
package ru.hh.applicant.feature.search_vacancy.full.domain.list;

import ru.hh.applicant.feature.search_vacancy.full.domain.list.delegate.VacancyResultListDelegate;
import ru.hh.applicant.feature.search_vacancy.full.domain.session.SearchSessionFeature;
import ru.hh.applicant.feature.search_vacancy.full.domain.session.model.SearchVacancyInitParams;
import ru.hh.shared.core.rx.SchedulersProvider;
import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a VacancyResultListPaginationFeature from the scope.
 */
public final class VacancyResultListPaginationFeature__Factory implements Factory<VacancyResultListPaginationFeature> {
  @Override
  public VacancyResultListPaginationFeature createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The order must match the feature's constructor. The feature's fetcher reads the delegate's
    // context and the session's search at each page load, not when it is built here.
    return new VacancyResultListPaginationFeature(
        targetScope.getInstance(VacancyResultListDelegate.class),
        targetScope.getInstance(SearchSessionFeature.class),
        targetScope.getInstance(SearchVacancyInitParams.class),
        targetScope.getInstance(SchedulersProvider.class));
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
