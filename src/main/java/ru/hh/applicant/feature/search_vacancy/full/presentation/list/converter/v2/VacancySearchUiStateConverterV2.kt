/*
 * Builds the search screen's UI state from the aggregated vacancy-search state. convert switches
 * on the pagination state: non-loadable states map straight to a loading or error screen, and
 * LoadableValue goes through createScreenState. createScreenState converts the result items first,
 * then uses that converted list and the next-page error to choose one of four screens: empty with
 * competitor recommendations, plain empty, error, or data. Every branch gets the same progress
 * message, built by toContainerMessage from the aggregator state. The competitor-vacancy decision
 * also depends on an experiment flag that is read once per converter instance.
 */
package ru.hh.applicant.feature.search_vacancy.full.presentation.list.converter.v2

import vacancy.contracts.FavoriteStatus
import searchresult.ResultItem
import vacancylist.VacancyListCallbacks
import experiments.CompetitorVacanciesExperiment
import ru.hh.shared.core.mvi_pagination.mvi.element.PaginationState
import app.postback.withPostbackFlag
import resource.Resource
import ru.hh.applicant.feature.search_vacancy.full.domain.analytics.VacancyResultListAnalyticsInteractor
import ru.hh.applicant.feature.search_vacancy.full.domain.branding.CompetitorVacanciesFeature
import ru.hh.applicant.feature.search_vacancy.full.domain.list.VacancyResultListAggregator
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.converter.v2.result_converter.VacancySearchItemConverterV2
import app.search.container.SearchContainerMessage
import session.SearchSessionState
import toothpick.InjectConstructor
import vacancy.search.list.SearchListState
import vacancy.search.list.VacancySearchScreenUiState

@InjectConstructor
internal class VacancySearchUiStateConverterV2(
    private val vacancySearchItemConverterV2: VacancySearchItemConverterV2,
    private val authSource: FavoriteStatus,
    private val analyticsInteractor: VacancyResultListAnalyticsInteractor,
    private val vacancySearchEmptyStateConverter: VacancySearchEmptyStateConverter,
    private val vacancySearchEmptyWithRecStateConverter: VacancySearchEmptyWithRecStateConverter,
    private val vacancySearchErrorStateConverter: VacancySearchErrorStateConverter,
    private val vacancySearchDataStateConverter: VacancySearchDataStateConverter
) {

    /**
     * Read on first access by hasCompetitorVacancies and then cached for the lifetime of this
     * converter, so the result of withPostbackFlag is taken only once.
     */
    private val isCompetitorVacanciesExperimentEnabled by lazy {
        CompetitorVacanciesExperiment().withPostbackFlag()
    }

    private fun createScreenState(
        isSnippetEnabled: Boolean,
        progressState: SearchContainerMessage,
        searchSessionState: SearchSessionState,
        competitorVacanciesState: Resource<CompetitorVacanciesFeature.State>,
        resultData: PaginationState.LoadableValue<ResultItem, *, *>,
        autosearchInfo: String?,
        autoSearchAvailable: Boolean,
        listeners: VacancyListCallbacks,
        onVacancyCardShown: (String, String, String) -> Unit,
    ): VacancySearchScreenUiState {
        // Items are converted before any branch is chosen because every emptiness check below
        // looks at this converted list, not at resultData.items.
        val searchResultItems = vacancySearchItemConverterV2.convertItems(
            search = searchSessionState.search,
            dataList = resultData.items,
            listeners = listeners,
            hasAuthData = authSource.getFavorite(),
            isSnippetEnabled = isSnippetEnabled,
            autosearchInfo = autosearchInfo,
            hhtmContext = analyticsInteractor.hhtmLabel.context,
            onVacancyCardShown = onVacancyCardShown
        )

        // True only when the converted list is empty and there is no next-page error; both empty
        // branches below depend on it.
        val isEmptyStateWithError = searchResultItems.isEmpty() && resultData.nextPageError == null
        return when {
            // The when takes the first match, so this branch must stay above the plain empty
            // branch, or empty results would never show recommendations.
            isEmptyStateWithError && hasCompetitorVacancies(competitorVacanciesState) -> VacancySearchScreenUiState(
                resultState =
                vacancySearchEmptyWithRecStateConverter.convert(
                    searchState = searchSessionState.search.state,
                    competitorVacanciesState = competitorVacanciesState,
                    autoSearchAvailable = autoSearchAvailable,
                    hasAuthData = authSource.getFavorite(),
                    isSnippetEnabled = isSnippetEnabled,
                    hhtmContext = analyticsInteractor.hhtmLabel.context,
                    listeners = listeners,
                    onVacancyCardShown = onVacancyCardShown
                ),
                isRefreshing = resultData.isRefreshing,
                progressState = progressState
            )

            isEmptyStateWithError -> VacancySearchScreenUiState(
                resultState = vacancySearchEmptyStateConverter.convert(searchSessionState.search.state),
                isRefreshing = resultData.isRefreshing,
                progressState = progressState
            )

            // Reached only when the list is empty and a next-page error exists; !== against null
            // behaves the same as != null.
            searchResultItems.isEmpty() && resultData.nextPageError !== null ->
                VacancySearchScreenUiState(
                    resultState =
                    vacancySearchErrorStateConverter.convert(resultData.nextPageError),
                    isRefreshing = resultData.isRefreshing,
                    progressState = progressState
                )

            else -> VacancySearchScreenUiState(
                resultState =
                vacancySearchDataStateConverter.convert(
                    search = searchSessionState.search,
                    items = searchResultItems,
                    paginationData = resultData
                ),
                isRefreshing = resultData.isRefreshing,
                progressState = progressState
            )
        }
    }

    /**
     * A text message is produced only when intermediateProgress is true and a message is present;
     * otherwise NoMessage. The orEmpty call never changes the value because of the null check.
     */
    private fun VacancyResultListAggregator.State.toContainerMessage(): SearchContainerMessage =
        if (intermediateProgress && intermediateProgressMessage != null) {
            SearchContainerMessage.TextMessage(intermediateProgressMessage.orEmpty())
        } else SearchContainerMessage.NoMessage

    /**
     * Loading is checked first and returns true even when the experiment is off. For example,
     * Loading gives true; a loaded state with an empty list gives false; a loaded state with two
     * vacancies gives true only when the experiment flag is set.
     */
    private fun hasCompetitorVacancies(
        competitorVacanciesState: Resource<CompetitorVacanciesFeature.State>,
    ): Boolean =
        when {
            competitorVacanciesState is Resource.Loading -> true
            competitorVacanciesState.data?.vacancies.isNullOrEmpty() -> false
            !isCompetitorVacanciesExperimentEnabled -> false// Проверяем А/Б тест
            else -> true
        }

    /**
     * The public entry point; listeners and onVacancyCardShown are passed unchanged into item
     * conversion for the LoadableValue case.
     */
    fun convert(
        state: VacancyResultListAggregator.State,
        listeners: VacancyListCallbacks,
        onVacancyCardShown: (String, String, String) -> Unit,
    ): VacancySearchScreenUiState {
        // ErrorPagination and EndPagination both show LoadingState and EmptyPagination shows
        // ErrorState with its error; only LoadableValue reaches item conversion and the
        // empty/error/data choice.
        val resultData = state.result.state
        return when (resultData) {
            is PaginationState.ErrorPagination,
            is PaginationState.EndPagination -> VacancySearchScreenUiState(
                resultState = SearchListState.LoadingState,
                progressState = state.toContainerMessage()
            )

            is PaginationState.LoadableValue -> createScreenState(
                isSnippetEnabled = state.isSnippetEnabled,
                progressState = state.toContainerMessage(),
                searchSessionState = state.searchSessionState,
                competitorVacanciesState = state.competitorVacanciesState,
                resultData = resultData,
                autosearchInfo = state.autoSearchParams,
                autoSearchAvailable = state.autoSearchAvailable,
                listeners = listeners,
                onVacancyCardShown = onVacancyCardShown
            )

            is PaginationState.EmptyPagination -> VacancySearchScreenUiState(
                resultState = SearchListState.ErrorState(null, error = resultData.error),
                progressState = state.toContainerMessage()
            )
        }
    }
}
