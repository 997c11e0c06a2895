package ru.hh.applicant.feature.search_vacancy.full.presentation.list.converter.v2

import auth.AuthSource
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

/**
 * Builds the search screen UI state from the aggregator state, choosing between a data list, an
 * empty state, an empty state with competitor vacancies, and an error state.
 */
@InjectConstructor
class VacancySearchUiStateConverterV2(
    private val vacancySearchItemConverterV2: VacancySearchItemConverterV2,
    private val authSource: AuthSource,
    private val analyticsInteractor: VacancyResultListAnalyticsInteractor,
    private val vacancySearchEmptyStateConverter: VacancySearchEmptyStateConverter,
    private val vacancySearchEmptyWithRecStateConverter: VacancySearchEmptyWithRecStateConverter,
    private val vacancySearchErrorStateConverter: VacancySearchErrorStateConverter,
    private val vacancySearchDataStateConverter: VacancySearchDataStateConverter
) {

    /**
     * Computed once, on first use, and reused for the lifetime of this converter instance.
     */
    private val isCompetitorVacanciesExperimentEnabled by lazy {
        CompetitorVacanciesExperiment().withPostbackFlag()
    }

    private fun createScreenState(
        isSnippetEnabled: Boolean,
        progressState: SearchContainerMessage,
        searchSessionState: SearchSessionState,
        competitorVacanciesState: Resource<CompetitorVacanciesFeature.CompetitorVacanciesState>,
        resultData: PaginationState.LoadableValue,
        autosearchInfo: String?,
        autoSearchAvailable: Boolean,
        listeners: VacancyListCallbacks,
        onVacancyCardShown: (serpInfo: String, vacancyId: String, hhtmFrom: String?) -> Unit,
    ): VacancySearchScreenUiState {
        // The branch below depends on the converted items, not on the raw pagination items.
        val searchResultItems = vacancySearchItemConverterV2.convertItems(
            data = searchSessionState.searchSession,
            items = resultData.items,
            listener = listeners,
            isFavorite = authSource.isFavorite,
            isSnippetEnabled = isSnippetEnabled,
            autoSearchInfo = autosearchInfo,
            hhtmContext = analyticsInteractor.hhtmLabel.context,
            onVacancyCardShown = onVacancyCardShown
        )

        // True when nothing was converted and there is no error. The branches are checked in
        // order, so the competitor-vacancies empty state takes priority over the plain empty
        // state.
        val isEmptyStateWithError = searchResultItems.isEmpty() && resultData.error == null
        return when {
            isEmptyStateWithError && hasCompetitorVacancies(competitorVacanciesState) -> VacancySearchScreenUiState(
                listUiState =
                vacancySearchEmptyWithRecStateConverter.convert(
                    searchState = searchSessionState.searchSession.state,
                    competitorVacanciesState = competitorVacanciesState,
                    autoSearchAvailable = autoSearchAvailable,
                    isAuthorized = authSource.isFavorite,
                    isSnippetEnabled = isSnippetEnabled,
                    hhtmContext = analyticsInteractor.hhtmLabel.context,
                    listener = listeners,
                    onVacancyCardShown = onVacancyCardShown
                ),
                canLoadMore = resultData.hasMore,
                message = progressState
            )

            isEmptyStateWithError -> VacancySearchScreenUiState(
                listUiState = vacancySearchEmptyStateConverter.convert(searchSessionState.searchSession.state),
                canLoadMore = resultData.hasMore,
                message = progressState
            )

            // An error is shown only when the list is empty. If items exist alongside an error,
            // the data state is used instead.
            searchResultItems.isEmpty() && resultData.error !== null ->
                VacancySearchScreenUiState(
                    listUiState =
                    vacancySearchErrorStateConverter.convert(resultData.error),
                    canLoadMore = resultData.hasMore,
                    message = progressState
                )

            else -> VacancySearchScreenUiState(
                listUiState =
                vacancySearchDataStateConverter.convert(
                    currentFilters = searchSessionState.searchSession,
                    searchResultItems = searchResultItems,
                    resultData = resultData
                ),
                canLoadMore = resultData.hasMore,
                message = progressState
            )
        }
    }

    /**
     * Shows a text message only when the visible flag is set and the message is non-null.
     * Otherwise no message is shown.
     */
    private fun VacancyResultListAggregator.State.toContainerMessage(): SearchContainerMessage =
        if (isMessageVisible && message != null) {
            SearchContainerMessage.TextMessage(message.orEmpty())
        } else SearchContainerMessage.NoMessage

    /**
     * Loading is checked first, so a loading state counts as having vacancies even with no data
     * and regardless of the experiment flag.
     */
    private fun hasCompetitorVacancies(
        competitorVacanciesState: Resource<CompetitorVacanciesFeature.CompetitorVacanciesState>,
    ): Boolean =
        when {
            competitorVacanciesState is Resource.Loading -> true
            // Loaded or failed states need at least one vacancy, and then the experiment must be
            // enabled.
            competitorVacanciesState.data?.vacancies.isNullOrEmpty() -> false
            !isCompetitorVacanciesExperimentEnabled -> false// Проверяем А/Б тест
            else -> true
        }

    /**
     * Only LoadableValue goes through item conversion and the empty, error and data branches. The
     * other pagination states map straight to fixed list states.
     */
    fun convert(
        state: VacancyResultListAggregator.State,
        listeners: VacancyListCallbacks,
        onVacancyCardShown: (serpInfo: String, vacancyId: String, hhtmFrom: String?) -> Unit,
    ): VacancySearchScreenUiState {
        val resultData = state.resultList.paginationState
        return when (resultData) {
            is PaginationState.ErrorPagination,
            is PaginationState.EndPagination -> VacancySearchScreenUiState(
                listUiState = SearchListState.LoadingState,
                message = state.toContainerMessage()
            )

            is PaginationState.LoadableValue -> createScreenState(
                isSnippetEnabled = state.isSnippetEnabled,
                progressState = state.toContainerMessage(),
                searchSessionState = state.searchSessionState,
                competitorVacanciesState = state.competitorVacanciesState,
                resultData = resultData,
                autosearchInfo = state.autosearchInfo,
                autoSearchAvailable = state.isAutoSearchAvailable,
                listeners = listeners,
                onVacancyCardShown = onVacancyCardShown
            )

            is PaginationState.EmptyPagination -> VacancySearchScreenUiState(
                listUiState = SearchListState.ErrorState(null, error = resultData.error),
                message = state.toContainerMessage()
            )
        }
    }
}
