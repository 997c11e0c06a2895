/*
 * Turns the aggregator's pagination state into one of three list states, checked in order. An
 * empty pagination carrying an error becomes an ErrorState whose button retries. A loaded result
 * whose total is zero becomes an EmptyState described from the search's state. Anything else
 * becomes a DataState of cells built by SearchListItemConverter, which receives the loaded items,
 * the callbacks, favoriteStatus.getFavorite() as hasAuthData, the snippet flag and the autosearch
 * params.
 */
package ru.hh.applicant.feature.search_vacancy.full.presentation.list.converter

import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.feature.search_vacancy.full.domain.list.VacancyResultListAggregator
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.VacancyResultListUiState
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.content.DataState
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.content.EmptyState
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.content.ErrorState
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.converter.v2.VacancySearchEmptyStateConverter
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.converter.v2.VacancySearchErrorStateConverter
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.delegate.stub.VacancyResultListStubAction
import ru.hh.shared.core.mvi_pagination.mvi.element.PaginationState
import toothpick.InjectConstructor
import vacancy.contracts.FavoriteStatus
import vacancylist.VacancyListCallbacks

/**
 * The results aggregator's state as the list shows it: a failed first page as the error state with its
 * retry, a search that finds nothing as the empty state, else the cells of the pages loaded so far.
 */
@InjectConstructor
internal class VacancyResultListUiStateConverter(
    private val itemConverter: SearchListItemConverter,
    private val errorStateConverter: VacancySearchErrorStateConverter,
    private val emptyStateConverter: VacancySearchEmptyStateConverter,
    private val favoriteStatus: FavoriteStatus,
) {

    fun convert(
        state: VacancyResultListAggregator.State,
        callbacks: VacancyListCallbacks,
        onVacancyCardShown: (String, String?, String?) -> Unit,
    ): VacancyResultListUiState {
        val paging = state.result.state
        if (paging is PaginationState.EmptyPagination) {
            // Every field of the description may be null and falls back to an empty string, so the
            // error stub can still show, with blank text.
            val description = errorStateConverter.convert(paging.error).vacancySearchErrorDescription
            return VacancyResultListUiState(
                ErrorState(
                    description?.title.orEmpty(),
                    description?.message.orEmpty(),
                    description?.actionButtonTitle.orEmpty(),
                    VacancyResultListStubAction.RETRY,
                    paging.error
                )
            )
        }
        // A first page that reports totalCount 0 returns here before any cell is built, whatever
        // its hasNextPage says. An error state never reaches this branch because the check above
        // returns first.
        if (paging is PaginationState.LoadableValue && paging.totalCount == 0) {
            val empty = emptyStateConverter.convert(state.searchSessionState.search.state)
            return VacancyResultListUiState(EmptyState(empty.title, empty.message, empty.actionButtonTitle))
        }
        // Any other state yields no pages: the items list is empty and hasNextPage ends up false.
        // The list then gets a DataState holding only the cells the item converter adds for an
        // empty list.
        val pages = paging as? PaginationState.LoadableValue
        val cells = itemConverter.convertItems(
            search = state.searchSessionState.search,
            dataList = pages?.items.orEmpty(),
            listeners = callbacks,
            hasAuthData = favoriteStatus.getFavorite(),
            isSnippetEnabled = state.isSnippetEnabled,
            autosearchInfo = state.autoSearchParams,
            hhtmContext = HhtmContext.VACANCY_LIST,
            onVacancyCardShown = onVacancyCardShown,
        )
        return VacancyResultListUiState(DataState(cells, hasNextPage = pages?.hasNextPage == true))
    }
}
