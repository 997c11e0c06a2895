package ru.hh.shared.core.mvi_pagination

/**
 * What a fetcher is asked for: the page number (from 0), the page size and the key that selects
 * the list (a search text, a sort...), null when the list has none.
 */
data class FetcherParams<Key>(
    val page: Int,
    val perPage: Int,
    val key: Key? = null,
)
