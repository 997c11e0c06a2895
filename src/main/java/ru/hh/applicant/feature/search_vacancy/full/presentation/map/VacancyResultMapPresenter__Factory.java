/*
 * Builds VacancyResultMapPresenter from a Toothpick scope. It takes five dependencies: the map
 * interactor, the error and state converters, map analytics and the schedulers provider.
 * createInstance resolves the target scope, which is the caller's own, and looks each type up in
 * it. The flag methods declare no scope, singleton or releasable annotation, so the factory adds
 * no caching of its own.
 */
package ru.hh.applicant.feature.search_vacancy.full.presentation.map;

import toothpick.Factory;
import toothpick.Scope;

public final class VacancyResultMapPresenter__Factory implements Factory<ru.hh.applicant.feature.search_vacancy.full.presentation.map.VacancyResultMapPresenter> {

  @Override
  public ru.hh.applicant.feature.search_vacancy.full.presentation.map.VacancyResultMapPresenter createInstance(Scope scope) {
    // Lookups below use the scope handed in, unchanged by getTargetScope.
    scope = getTargetScope(scope);
    // Arguments are positional and must match the presenter constructor's parameter order. A type
    // missing from this scope makes the lookup fail, and then no presenter is created.
    return (ru.hh.applicant.feature.search_vacancy.full.presentation.map.VacancyResultMapPresenter) new ru.hh.applicant.feature.search_vacancy.full.presentation.map.VacancyResultMapPresenter(
        (ru.hh.applicant.feature.search_vacancy.full.domain.map.SearchVacancyMapInteractor) scope.getInstance(ru.hh.applicant.feature.search_vacancy.full.domain.map.SearchVacancyMapInteractor.class),
        (ru.hh.applicant.feature.search_vacancy.full.presentation.map.converter.VacancyResultMapErrorConverter) scope.getInstance(ru.hh.applicant.feature.search_vacancy.full.presentation.map.converter.VacancyResultMapErrorConverter.class),
        (ru.hh.applicant.feature.search_vacancy.full.presentation.map.converter.VacancyResultToStateConverter) scope.getInstance(ru.hh.applicant.feature.search_vacancy.full.presentation.map.converter.VacancyResultToStateConverter.class),
        (ru.hh.applicant.feature.search_vacancy.full.analytics.SearchVacancyMapAnalytics) scope.getInstance(ru.hh.applicant.feature.search_vacancy.full.analytics.SearchVacancyMapAnalytics.class),
        (ru.hh.shared.core.rx.SchedulersProvider) scope.getInstance(ru.hh.shared.core.rx.SchedulersProvider.class)
    );
  }

  /**
   * Identity mapping; the presenter is created in the requesting scope.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Every flag returns false; reuse of a presenter is left entirely to the scope's binding for the
   * type.
   */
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

}
