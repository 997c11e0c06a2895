/*
 * Builds VacancySearchViewModelV2 by pulling its twenty-three constructor dependencies from one
 * Toothpick scope. They range from the scope key and result aggregator to UI-state and error
 * converters, the card click listener, analytics loggers, sort-order and hint-banner publishers,
 * repositories and the schedulers provider. createInstance resolves the target scope first, then
 * performs each lookup in constructor order. The flag methods declare no scope, singleton or
 * releasable annotation.
 */
package ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2;

import toothpick.Factory;
import toothpick.Scope;

public final class VacancySearchViewModelV2__Factory implements Factory<ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.VacancySearchViewModelV2> {

  @Override
  public ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.VacancySearchViewModelV2 createInstance(Scope scope) {
    // The target scope is the caller's own scope. Every lookup below, including lookups made while
    // building nested dependencies, runs against it.
    scope = getTargetScope(scope);
    // Arguments are positional and must follow the constructor's parameter order; inserting or
    // removing a dependency means editing this list in step with the constructor. Requesting
    // VacancyResultCardClickListener resolves it through the scope, which, unless it binds that
    // type otherwise, builds it with its own factory and nine more lookups in this same scope.
    // SortOrderTypeIdPublisher and HintBannerClickPublisher are built by no-argument factories
    // that create a new object on each call. This view model and VacancySortOrderViewModel
    // therefore share one sort-order publisher only when the scope supplies a single instance to
    // both.
    return (ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.VacancySearchViewModelV2) new ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.VacancySearchViewModelV2(
        (ru.hh.applicant.feature.search_vacancy.full.di.ScopeKeyWithInit) scope.getInstance(ru.hh.applicant.feature.search_vacancy.full.di.ScopeKeyWithInit.class),
        (ru.hh.applicant.feature.search_vacancy.full.domain.list.VacancyResultListAggregator) scope.getInstance(ru.hh.applicant.feature.search_vacancy.full.domain.list.VacancyResultListAggregator.class),
        (ru.hh.applicant.feature.search_vacancy.full.presentation.list.converter.v2.VacancySearchUiStateConverterV2) scope.getInstance(ru.hh.applicant.feature.search_vacancy.full.presentation.list.converter.v2.VacancySearchUiStateConverterV2.class),
        (ru.hh.applicant.feature.search_vacancy.full.presentation.list.model.VacancyResultCardClickListener) scope.getInstance(ru.hh.applicant.feature.search_vacancy.full.presentation.list.model.VacancyResultCardClickListener.class),
        (ru.hh.applicant.feature.search_vacancy.full.analytics.SearchVacancyInternalAnalytics) scope.getInstance(ru.hh.applicant.feature.search_vacancy.full.analytics.SearchVacancyInternalAnalytics.class),
        (ru.hh.applicant.feature.search_vacancy.full.domain.analytics.VacancyResultListAnalyticsInteractor) scope.getInstance(ru.hh.applicant.feature.search_vacancy.full.domain.analytics.VacancyResultListAnalyticsInteractor.class),
        (search.contracts.SearchScreenContract) scope.getInstance(search.contracts.SearchScreenContract.class),
        (ru.hh.applicant.feature.search_vacancy.full.analytics.SearchVacancyScreenAnalytics) scope.getInstance(ru.hh.applicant.feature.search_vacancy.full.analytics.SearchVacancyScreenAnalytics.class),
        (ru.hh.applicant.feature.search_vacancy.full.analytics.SearchPositionAnalyticsLogger) scope.getInstance(ru.hh.applicant.feature.search_vacancy.full.analytics.SearchPositionAnalyticsLogger.class),
        (ru.hh.applicant.feature.search_vacancy.full.analytics.SearchHorizontalPositionAnalyticsLogger) scope.getInstance(ru.hh.applicant.feature.search_vacancy.full.analytics.SearchHorizontalPositionAnalyticsLogger.class),
        (ru.hh.applicant.feature.search_vacancy.full.analytics.SearchVacancyHintAnalytics) scope.getInstance(ru.hh.applicant.feature.search_vacancy.full.analytics.SearchVacancyHintAnalytics.class),
        (vacancy.contracts.VacancyRespondActions) scope.getInstance(vacancy.contracts.VacancyRespondActions.class),
        (ru.hh.applicant.feature.search_vacancy.core.logic.presentation.converter.SmallVacancyConverter) scope.getInstance(ru.hh.applicant.feature.search_vacancy.core.logic.presentation.converter.SmallVacancyConverter.class),
        (ru.hh.applicant.feature.search_vacancy.full.analytics.SearchHhtmLabelResolver) scope.getInstance(ru.hh.applicant.feature.search_vacancy.full.analytics.SearchHhtmLabelResolver.class),
        (ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.count_and_order.bottom_sheet.SortOrderTypeIdPublisher) scope.getInstance(ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.count_and_order.bottom_sheet.SortOrderTypeIdPublisher.class),
        (ru.hh.applicant.feature.search_vacancy.full.domain.container.SearchVacancyContainerInteractor) scope.getInstance(ru.hh.applicant.feature.search_vacancy.full.domain.container.SearchVacancyContainerInteractor.class),
        (ru.hh.applicant.feature.search_vacancy.full.presentation.list.converter.v2.VacancySearchErrorStateConverter) scope.getInstance(ru.hh.applicant.feature.search_vacancy.full.presentation.list.converter.v2.VacancySearchErrorStateConverter.class),
        (ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource) scope.getInstance(ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource.class),
        (search.contracts.ResumeProfessionRepository) scope.getInstance(search.contracts.ResumeProfessionRepository.class),
        (ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.banner.hint.HintBannerClickPublisher) scope.getInstance(ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.banner.hint.HintBannerClickPublisher.class),
        (ru.hh.shared.core.analytics.ux_feedback.UxFeedbackCampaignStarter) scope.getInstance(ru.hh.shared.core.analytics.ux_feedback.UxFeedbackCampaignStarter.class),
        (ru.hh.applicant.feature.search_vacancy.full.domain.branding.CompetitorVacanciesFeature) scope.getInstance(ru.hh.applicant.feature.search_vacancy.full.domain.branding.CompetitorVacanciesFeature.class),
        (ru.hh.shared.core.rx.SchedulersProvider) scope.getInstance(ru.hh.shared.core.rx.SchedulersProvider.class)
    );
  }

  /**
   * Identity mapping: the instance is created in whatever scope requested it.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Every flag returns false, so this factory imposes no caching; whether one view model is reused
   * is decided by the scope's binding for the type.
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
