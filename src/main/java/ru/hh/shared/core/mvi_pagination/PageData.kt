package ru.hh.shared.core.mvi_pagination

/**
 * One fetched page: its items, its number (from 0), how many pages and items the whole list has,
 * the page size, and extras the list comes with.
 */
data class PageData<Item, Extra>(
    val items: List<Item>,
    val page: Int,
    val pages: Int,
    val found: Int = items.size,
    val perPage: Int = items.size,
    val extras: Extra? = null,
) {
    val totalCount: Int get() = found

    val hasNextPage: Boolean get() = page + 1 < pages
}
