/*
 * Creates the results list's view model by resolving each of its eighteen constructor dependencies
 * from the given Toothpick scope and passing them by name. The fragment asks for the view model
 * from its own DI scope. That module binds the screen data, the list mode and the list delegate,
 * and binds the aggregator and both list features as singletons, so the view model works with the
 * same instances as the other members of that scope.
 */
package ru.hh.applicant.feature.search_vacancy.full.presentation.list

import ru.hh.applicant.feature.search_vacancy.core.logic.presentation.converter.SmallVacancyConverter
import ru.hh.applicant.feature.search_vacancy.full.analytics.AutosearchPositionAnalyticsLogger
import ru.hh.applicant.feature.search_vacancy.full.analytics.SearchPositionAnalyticsLogger
import ru.hh.applicant.feature.search_vacancy.full.analytics.SearchVacancyHintAnalytics
import ru.hh.applicant.feature.search_vacancy.full.analytics.SearchVacancyInternalAnalytics
import ru.hh.applicant.feature.search_vacancy.full.analytics.SearchVacancyScreenAnalytics
import ru.hh.applicant.feature.search_vacancy.full.domain.analytics.VacancyResultListAnalyticsInteractor
import ru.hh.applicant.feature.search_vacancy.full.domain.list.VacancyResultListAggregator
import ru.hh.applicant.feature.search_vacancy.full.domain.list.model.SearchVacancyListMode
import ru.hh.applicant.feature.search_vacancy.full.domain.session.model.SearchVacancyInitParams
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.converter.VacancyResultListUiStateConverter
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.model.VacancyResultCardClickListener
import ru.hh.shared.core.analytics.ux_feedback.UxFeedbackCampaignStarter
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import search.contracts.SearchScreenContract
import stubconverter.VacancyStubConverter
import toothpick.Factory
import toothpick.Scope
import vacancy.contracts.VacancyRespondActions

/**
 * Toothpick factory for VacancyResultListViewModel. None of the scope, singleton or releasable
 * flags are set, so every request builds a fresh view model.
 */
internal class VacancyResultListViewModel__Factory : Factory<VacancyResultListViewModel> {

  override fun createInstance(scope: Scope): VacancyResultListViewModel {
    // Every lookup goes through getTargetScope, which returns its argument, so all eighteen come
    // from the scope the request arrived on.
    val targetScope = getTargetScope(scope)
    // The aggregator resolved here is the singleton that the fragment's loadedVacancies also
    // reads. The SmallVacancyConverter is the fragment's provider instance built over those loaded
    // pages, so a hidden card's vacancy is looked up in the same data the list shows.
    return VacancyResultListViewModel(
      params = targetScope.getInstance(SearchVacancyInitParams::class.java),
      aggregator = targetScope.getInstance(VacancyResultListAggregator::class.java),
      resourceSource = targetScope.getInstance(ResourceSource::class.java),
      stubConverter = targetScope.getInstance(VacancyStubConverter::class.java),
      analyticsInteractor = targetScope.getInstance(VacancyResultListAnalyticsInteractor::class.java),
      searchVacancyInternalAnalytics = targetScope.getInstance(SearchVacancyInternalAnalytics::class.java),
      autosearchHintAnalytics = targetScope.getInstance(SearchVacancyHintAnalytics::class.java),
      searchVacancyScreenAnalytics = targetScope.getInstance(SearchVacancyScreenAnalytics::class.java),
      routerSource = targetScope.getInstance(SearchScreenContract::class.java),
      hiddenSource = targetScope.getInstance(VacancyRespondActions::class.java),
      smallVacancyConverter = targetScope.getInstance(SmallVacancyConverter::class.java),
      vacancyCardClickListener = targetScope.getInstance(VacancyResultCardClickListener::class.java),
      vacancyResultListUiStateConverter = targetScope.getInstance(VacancyResultListUiStateConverter::class.java),
      mode = targetScope.getInstance(SearchVacancyListMode::class.java),
      uxFeedbackCampaignStarter = targetScope.getInstance(UxFeedbackCampaignStarter::class.java),
      searchPositionAnalyticsLogger = targetScope.getInstance(SearchPositionAnalyticsLogger::class.java),
      autosearchPositionAnalyticsLogger = targetScope.getInstance(AutosearchPositionAnalyticsLogger::class.java),
      schedulers = targetScope.getInstance(SchedulersProvider::class.java),
    )
  }

  /**
   * The view model is placed in whatever scope requested it; for the results list that is the
   * fragment's scope, not a shared parent.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }
}
