package ru.hh.shared.core.search

/**
 * The items ordered by how well their names match [query], ignoring case: the name itself first,
 * then names that start with it, then names with a word that starts with it, then the rest. Items
 * that match alike keep their order.
 */
fun <T> List<T>.searchByName(query: String, name: (T) -> String): List<T> {
    val text = query.trim()
    return sortedBy { item ->
        val itemName = name(item).trim()
        when {
            itemName.equals(text, ignoreCase = true) -> 0
            itemName.startsWith(text, ignoreCase = true) -> 1
            itemName.split(' ', '-').any { it.startsWith(text, ignoreCase = true) } -> 2
            else -> 3
        }
    }
}
