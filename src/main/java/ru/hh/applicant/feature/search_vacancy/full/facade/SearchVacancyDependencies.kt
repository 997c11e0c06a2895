/*
 * Combines in one interface everything the full vacancy search feature expects a host to provide.
 * The host supplies a single object that implements all twenty listed contracts plus the converter
 * getter. SearchVacancyModulesProvider receives this object and wraps it in the dependency module.
 */
package ru.hh.applicant.feature.search_vacancy.full.facade

import ru.hh.applicant.core.model.search.converter.SearchExtendedInfoConverter
import search.contracts.CurrentSearchStore
import search.contracts.FeatureStatus
import search.contracts.ItemCounter
import search.contracts.LocationProvider
import search.contracts.ResumeProfessionRepository
import search.contracts.SearchObserver
import search.contracts.SearchPreferences
import search.contracts.SearchRepository
import search.contracts.SearchResultSaver
import search.contracts.SearchSaver
import search.contracts.SearchScreenContract
import search.contracts.SuggestionSource
import search.contracts.VacancyApi
import vacancy.contracts.FavoriteStatus
import vacancy.contracts.FavoriteVacancyActions
import vacancy.contracts.VacancyEventsMarker
import vacancy.contracts.VacancyNotificationSource
import vacancy.contracts.VacancyRespondActions
import vacancy.contracts.VacancyRespondSource

/**
 * BooleanStateProvider is the only supertype from this package. The others come from the search
 * and vacancy contracts packages.
 */
interface SearchVacancyDependencies :
  FavoriteStatus,
  SearchRepository,
  SearchSaver,
  VacancyApi,
  FavoriteVacancyActions,
  VacancyRespondActions,
  CurrentSearchStore,
  SearchResultSaver,
  LocationProvider,
  SuggestionSource,
  VacancyRespondSource,
  FeatureStatus,
  SearchScreenContract,
  SearchPreferences,
  SearchObserver,
  ItemCounter,
  VacancyNotificationSource,
  VacancyEventsMarker,
  ResumeProfessionRepository,
  BooleanStateProvider {

  /**
   * Unlike the inherited contracts, the converter is obtained through this explicit getter.
   */
  fun searchExtendedInfoConverter(): SearchExtendedInfoConverter
}
