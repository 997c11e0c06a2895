package ru.hh.shared.core.ui.alrorix_integration.pagination

/** Which pages a list shows: [page] of [pages] (from 0), [totalCount] items in all. */
data class PaginationListLayout(
    val page: Int,
    val pages: Int,
    val totalCount: Int,
)
