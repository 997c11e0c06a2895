package ru.hh.shared.core.model.page

/**
 * One page of a list the server pages: its [objects], how many there are in all ([found]), and the
 * paging numbers.
 */
data class Page<T>(
    val objects: List<T>,
    val found: Int,
    val perPage: Int,
    val pages: Int,
    val page: Int,
)
