package ru.hh.shared.core.mvi_pagination.mvi.element

/** What a pagination feature tells once: a page came in, or a load failed. */
sealed class PaginationNews {

    /** [data] is what the page came with besides its items (the fetcher's extras), if anything. */
    data class Loaded(val page: Int, val totalCount: Int, val data: Any? = null) : PaginationNews()

    data class Error(val error: Throwable, val isFirstPage: Boolean) : PaginationNews()
}
