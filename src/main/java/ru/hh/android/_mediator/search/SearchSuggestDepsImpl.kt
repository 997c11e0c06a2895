/*
 * Gives the search suggest feature navigation, region picker screens, region selection results and
 * the saved search history. Navigation goes through the injected root dispatcher, while the region
 * pickers, the history and the converter are reached through facades or the app DI scope on each
 * call. Region screens are opened with the SEARCH_REGION request code, and both region observers
 * filter on that same code, so results from pickers opened with other codes are dropped.
 */
package ru.hh.android._mediator.search

import requestcode.RequestCodeIds

import searchnavigation.SearchNavigationScreens
import servicesnavigation.SearchSuggestNavigationScreens

import com.github.terrakok.modo.Screen

import io.reactivex.Observable
import io.reactivex.Single

import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.android.new_di.DI
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.core.model.search.converter.SearchExtendedInfoConverter
import ru.hh.applicant.feature.search.query.facade.SearchSuggestDeps
import ru.hh.applicant.feature.search_history.facade.SearchHistoryFacade
import ru.hh.applicant.feature.suggestions.region.feature.RegionSuggestFacade
import ru.hh.applicant.feature.suggestions.region.feature.RegionSuggestParams
import ru.hh.applicant.feature.suggestions.region.feature.RegionSuggestSourceType
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel
import ru.hh.shared.feature.suggest_region.domain.model.SuggestRegionParamsNew
import ru.hh.shared.feature.suggest_region.domain.model.SuggestRegionTypeNew
import ru.hh.shared.feature.suggest_region.facade.SuggestRegionFacadeNew

import searchhistory.SearchHistoryItem

import toothpick.InjectConstructor

@InjectConstructor
class SearchSuggestDepsImpl(private val rootNavigationDispatcher: RootNavigationDispatcher) : SearchSuggestDeps {

    /**
     * Looked up in the app scope on every call rather than injected, and history loading calls it
     * once for each entry.
     */
    private fun resolveSearchExtendedInfoConverter(): SearchExtendedInfoConverter = DI.getAppScope().getInstance(SearchExtendedInfoConverter::class.java)

    override fun openSearchRoot() {
        rootNavigationDispatcher.navigateTo(SearchNavigationScreens.Root)
    }

    override fun openRegionSuggest(regionName: String) {
        rootNavigationDispatcher.navigateTo(
            SearchSuggestNavigationScreens.RegionSelect(
                RegionSuggestParams(
                    requestCode = RequestCodeIds.SEARCH_REGION,
                    sourceType = RegionSuggestSourceType.SEARCH,
                    preselectedRegionName = regionName,
                    hhtmContext = HhtmContext.VACANCY_SEARCH_SUGGEST_REGION,
                    isPresentParentRegions = true
                )
            )
        )
    }

    /**
     * Returns a screen from the newer region facade for the caller to show, labelled with a
     * default hhtm context rather than the vacancy-search-suggest one.
     */
    override fun getRegionSuggestScreen(regionName: String): Screen {
        return SuggestRegionFacadeNew().getApi().createScreen(
            SuggestRegionParamsNew(
                requestCode = RequestCodeIds.SEARCH_REGION,
                suggestType = SuggestRegionTypeNew.REGION,
                preselectedRegionName = regionName,
                hhtmLabel = HhtmLabel.create(BaseHhtmContext.default()),
                isPresentParentRegions = true
            )
        )
    }

    override fun observeRegionSelectNew(): Observable<Pair<String, String>> {
        return SuggestRegionFacadeNew().getApi().observeResult()
            .filter { it.requestCode == RequestCodeIds.SEARCH_REGION }
            .map { it.regionId to it.regionName }
    }

    /**
     * The stored list is flattened into single searches, and each is converted in turn with
     * concatMap, so the result keeps history order; any failed conversion fails the whole Single,
     * and an empty history yields an empty list.
     */
    override fun getHistorySearchList(): Single<List<SearchHistoryItem>> {
        return SearchHistoryFacade().getApi().getSearchHistory()
            .toObservable()
            .concatMapIterable { it }
            .concatMap { search ->
                resolveSearchExtendedInfoConverter().getSearchParams(search)
                    .map { searchParams -> SearchHistoryItem(search, searchParams) }
                    .toObservable()
            }
            .toList()
    }

    /**
     * Only the first region of each result is used, and a result with no regions makes first()
     * throw, which ends the stream with an error.
     */
    override fun observeRegionSelect(): Observable<Pair<String, String>> {
        return RegionSuggestFacade().getApi().observeResult()
            .filter { it.requestCode == RequestCodeIds.SEARCH_REGION }
            .map { it.regions.first() }
            .map { it.id to it.name }
    }
}
