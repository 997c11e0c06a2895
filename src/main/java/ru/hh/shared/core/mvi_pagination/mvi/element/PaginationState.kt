package ru.hh.shared.core.mvi_pagination.mvi.element

import resource.Resource
import ru.hh.shared.core.ui.alrorix_integration.pagination.PaginationContentState
import ru.hh.shared.core.ui.alrorix_integration.pagination.PaginationListLayout
import ru.hh.shared.core.ui.alrorix_integration.pagination.PaginationLoadingState

/** A paged list as a pagination feature holds it. */
sealed class PaginationState<Item, Key, Extra> {

    abstract val key: Key?

    /** No page yet: nothing asked for (isLoading false) or the first page is loading. */
    data class EndPagination<Item, Key, Extra>(
        override val key: Key? = null,
        val isLoading: Boolean = false,
    ) : PaginationState<Item, Key, Extra>()

    /** The first page failed and is being loaded again. */
    data class ErrorPagination<Item, Key, Extra>(
        override val key: Key?,
        val error: Throwable,
    ) : PaginationState<Item, Key, Extra>()

    /** The first page failed; nothing to show. */
    data class EmptyPagination<Item, Key, Extra>(
        override val key: Key?,
        val error: Throwable,
    ) : PaginationState<Item, Key, Extra>()

    /** Pages loaded: their items in order, the last page's number and the list's size. */
    data class LoadableValue<Item, Key, Extra>(
        override val key: Key?,
        val items: List<Item>,
        val page: Int,
        val pages: Int,
        val totalCount: Int,
        val extras: Extra? = null,
        val isRefreshing: Boolean = false,
        val isNextPageLoading: Boolean = false,
        val nextPageError: Throwable? = null,
        /** How many hidden vacancies end the list (a list built for showing counts them). */
        val totalHiddenVacancies: Int = 0,
    ) : PaginationState<Item, Key, Extra>() {

        val hasNextPage: Boolean get() = page + 1 < pages

        val isFirstPage: Boolean get() = page == 0

        val isNextPageFailed: Boolean get() = nextPageError != null

        val isLoading: Boolean get() = isRefreshing || isNextPageLoading

        fun items(): List<Item> = items

        fun contentState(): PaginationContentState =
            if (isRefreshing) PaginationContentState.Refreshing else PaginationContentState.Idle

        fun contentLoadingState(): PaginationLoadingState = when {
            isNextPageLoading -> PaginationLoadingState.Loading
            isNextPageFailed -> PaginationLoadingState.Error
            else -> PaginationLoadingState.Idle
        }

        fun listLayout(): PaginationListLayout = PaginationListLayout(page, pages, totalCount)

        /** The error of the last next-page load, if it failed. */
        fun loadError(): Throwable? = nextPageError

        /** The number of the page to load next; null on the last page. */
        fun nextPageParams(): Int? = (page + 1).takeIf { hasNextPage }
    }
}

/** The loaded items as a Resource: a failed first page is a Failure, no page yet is Loading. */
fun <Item> PaginationState<Item, *, *>.toLce(): Resource<List<Item>> = when (this) {
    is PaginationState.LoadableValue -> Resource.Success(items, isRefresh = isRefreshing)
    is PaginationState.EmptyPagination -> Resource.Failure(error)
    is PaginationState.EndPagination, is PaginationState.ErrorPagination -> Resource.Loading()
}
