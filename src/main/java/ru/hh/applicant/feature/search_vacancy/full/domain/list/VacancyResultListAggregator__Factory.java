/*
 * Builds a VacancyResultListAggregator for Toothpick by pulling each of its eighteen constructor
 * arguments from the scope it is handed. getTargetScope returns that same scope, so every
 * dependency is looked up in the scope createInstance was called with. Each of the five annotation
 * checks answers false, so the factory asks Toothpick for no scope binding, singleton or release
 * rule for the aggregator.
 */
package ru.hh.applicant.feature.search_vacancy.full.domain.list;

import ru.hh.applicant.core.model.search.converter.SearchExtendedInfoConverter;
import ru.hh.applicant.feature.search_vacancy.full.analytics.SearchVacancyScreenAnalytics;
import ru.hh.applicant.feature.search_vacancy.full.domain.ads.AdsInteractor;
import ru.hh.applicant.feature.search_vacancy.full.domain.branding.CompetitorVacanciesFeature;
import ru.hh.applicant.feature.search_vacancy.full.domain.career.CareerInteractor;
import ru.hh.applicant.feature.search_vacancy.full.domain.corrector.SearchCorrectorBehaviorProcessor;
import ru.hh.applicant.feature.search_vacancy.full.domain.employers.EmployersInteractor;
import ru.hh.applicant.feature.search_vacancy.full.domain.hint.HintInteractor;
import ru.hh.applicant.feature.search_vacancy.full.domain.list.delegate.VacancyResultListDelegate;
import ru.hh.applicant.feature.search_vacancy.full.domain.list.feature.SearchVacancyResultBuilder;
import ru.hh.applicant.feature.search_vacancy.full.domain.list.feature.VacancyResultListFeature;
import ru.hh.applicant.feature.search_vacancy.full.domain.list.model.SearchVacancyListMode;
import ru.hh.applicant.feature.search_vacancy.full.domain.session.SearchSessionFeature;
import ru.hh.applicant.feature.search_vacancy.full.domain.session.model.SearchVacancyInitParams;
import ru.hh.applicant.feature.search_vacancy.full.facade.SearchVacancyDependencies;
import vacancy.contracts.FavoriteStatus;
import vacancy.contracts.VacancyRespondActions;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a VacancyResultListAggregator from the scope.
 */
public final class VacancyResultListAggregator__Factory implements Factory<VacancyResultListAggregator> {
  @Override
  public VacancyResultListAggregator createInstance(Scope scope) {
    // All lookups go through getTargetScope, so the scope used for them is set in one place; here
    // it is simply the scope passed in.
    Scope targetScope = getTargetScope(scope);
    // Arguments are passed by position, so their order must match the aggregator's constructor
    // exactly: the delegate first, the competitor vacancies feature last. A type with no binding
    // in the scope makes getInstance fail, and then no aggregator is built at all.
    return new VacancyResultListAggregator(
        targetScope.getInstance(VacancyResultListDelegate.class),
        targetScope.getInstance(SearchVacancyInitParams.class),
        targetScope.getInstance(SearchSessionFeature.class),
        targetScope.getInstance(VacancyResultListPaginationFeature.class),
        targetScope.getInstance(VacancyRespondActions.class),
        targetScope.getInstance(HintInteractor.class),
        targetScope.getInstance(AdsInteractor.class),
        targetScope.getInstance(EmployersInteractor.class),
        targetScope.getInstance(CareerInteractor.class),
        targetScope.getInstance(SearchCorrectorBehaviorProcessor.class),
        targetScope.getInstance(SearchVacancyDependencies.class),
        targetScope.getInstance(VacancyResultListFeature.class),
        targetScope.getInstance(SearchVacancyResultBuilder.class),
        targetScope.getInstance(FavoriteStatus.class),
        targetScope.getInstance(SearchVacancyScreenAnalytics.class),
        targetScope.getInstance(SearchVacancyListMode.class),
        targetScope.getInstance(SearchExtendedInfoConverter.class),
        targetScope.getInstance(CompetitorVacanciesFeature.class));
  }

  /**
   * Answers with the scope it gets, so no parent or child scope is chosen for the lookups.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * This is false here and in the four checks below. The factory thus marks the aggregator neither
   * as scoped nor as a singleton, and nothing is kept for release.
   */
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
