package ru.hh.shared.core.search

/**
 * The items whose name holds the query, ignoring case, the closest matches first (see [searchByName]).
 */
fun <T> List<T>.filterByQuery(query: String, name: (T) -> String): List<T> {
    val text = query.trim()
    return filter { item -> name(item).contains(text, ignoreCase = true) }.searchByName(text, name)
}
