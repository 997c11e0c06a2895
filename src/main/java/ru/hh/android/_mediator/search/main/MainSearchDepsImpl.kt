/*
 * Serves the main search screen's MainSearchDeps by handing each request to another feature:
 * navigation goes through RootNavigationDispatcher, location goes to the pref storage and
 * interactor, and suggest opens either in a bottom sheet or as its own screen. The position
 * request key links openPositionSearch to observePositionChange. Changes whose request code equals
 * that key pass the filter, and all others are dropped. Filters open under a second key. The class
 * holds no state of its own beyond the injected dependencies.
 */
package ru.hh.android._mediator.search.main

import deeplink.MarketplaceDeepLinkRoute
import io.reactivex.Observable
import io.reactivex.Single
import location.Location
import mainsearch.MainSearchDeps
import app.postback.withPostbackFlag
import ru.hh.android.home_section.common.vacancy.VacancySection
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.core.model.search.Search
import ru.hh.applicant.core.model.search.SearchChangeAction
import ru.hh.applicant.feature.search.query.facade.SearchSuggestFacade
import ru.hh.applicant.feature.search.query.facade.SearchSuggestParams
import ru.hh.applicant.feature.search_vacancy.filters.facade.model.SearchFiltersParams
import ru.hh.applicant.feature.search_vacancy.filters.facade.model.SearchFiltersScreenType
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel
import ru.hh.shared.core.di.ParentDiScope
import ru.hh.shared.core.ui.bottomsheet.facade.BottomSheetFacade
import ru.hh.shared.core.ui.bottomsheet.presentation.BottomSheetParams
import ru.hh.shared.feature.location.data.source.LocationPrefStorage
import ru.hh.shared.feature.location.domain.interactor.LocationInteractor
import app.search.suggest.SearchSuggestFeatureKey
import suggestres.SearchHints
import toothpick.InjectConstructor
import app.resume.period.SearchParams

@InjectConstructor
class MainSearchDepsImpl(
  private val locationPrefStorage: LocationPrefStorage,
  private val locationInteractor: LocationInteractor,
  private val navigationDispatcher: RootNavigationDispatcher,
) : MainSearchDeps {
  /**
   * Only the changes made in the main search's own suggest (its position, region or a search of
   * the history) pass the filter, so other search changes from suggest do not reach main search.
   */
  override fun observePositionChange(): Observable<SearchChangeAction> =
    SearchSuggestFacade().api.observeSearchChanges().filter { it.requestCode == MAIN_SEARCH_POSITION_REQUEST }

  /**
   * Clears whatever location locationPrefStorage holds, which is the same storage hasLocation
   * reads.
   */
  override fun resetLocation() {
    locationPrefStorage.clear()
  }

  override fun openSearchFilters(regionId: String?) {
    // Filters always start from the default search in create mode, not from the user's current
    // search. regionId is passed on as given, null included.
    val params = SearchFiltersParams(
      requestKey = MAIN_SEARCH_FILTER_REQUEST,
      searchState = Search.default,
      screenType = SearchFiltersScreenType.CreateSearch,
      regionId = regionId,
    )
    navigationDispatcher.navigate(VacancySection.VacancyActions.SearchFiltersAction(params))
  }

  /**
   * The caller's params reach the results screen unchanged.
   */
  override fun openVacancySearch(searchParams: SearchParams) {
    navigationDispatcher.navigate(VacancySection.VacancyActions.SearchResultsAction(searchParams))
  }

  override fun hasLocation(): Boolean = locationPrefStorage.hasLocation()

  override fun openPositionSearch(regionId: String?) {
    // The suggest screen opens with an empty query. The key here must match the one
    // observePositionChange filters on, or picked positions never reach main search.
    val params = SearchSuggestParams(
      requestKey = MAIN_SEARCH_POSITION_REQUEST,
      query = "",
      currentSearch = true,
      showTabs = true,
      withCluster = true,
      regionId = regionId,
      hintRes = SearchHints.positionHint
    )
    // Suggest opens as a bottom sheet when the feature is on, otherwise as a separate screen
    if (SearchSuggestFeatureKey().withPostbackFlag()) {
      // The sheet returns its result under the params' request key. The DI parent comes from the
      // suggest facade.
      BottomSheetFacade().api.show(
        BottomSheetParams(
          SearchSuggestFacade().api.createScreen(params),
          isDraggable = true,
          parentDiScope = ParentDiScope.FromFeatureFacade(SearchSuggestFacade())
        )
      )
    } else {
      // The fallback screen gets the same params, so results come back under the same request key.
      navigationDispatcher.navigate(MarketplaceDeepLinkRoute.SearchSuggest(params))
    }
  }

  override fun observeLocation(source: HhtmLabel): Single<Location> {
    // The caller's label is passed on as the request source. Both flags are set to false
    // explicitly.
    return locationInteractor.requestLocation(doNotRequirePermissions = false, doNotThrow = false, source)
  }

  /**
   * A history entry skips suggest and goes straight to results, tagged with the HISTORY_SUGGEST
   * context.
   */
  override fun openHistorySearch(search: Search) {
    navigationDispatcher.navigate(
      VacancySection.VacancyActions.SearchResultsAction(
        SearchParams(search, HhtmLabel.create(HhtmContext.HISTORY_SUGGEST))
      )
    )
  }

  /**
   * The two keys must stay distinct, because the suggest filter tells results apart only by this
   * string.
   */
  private companion object {
    private const val MAIN_SEARCH_POSITION_REQUEST = "MAIN_SEARCH_POSITION_REQUEST"
    private const val MAIN_SEARCH_FILTER_REQUEST = "MAIN_SEARCH_FILTER_REQUEST"
  }
}
