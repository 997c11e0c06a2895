package ru.hh.shared.core.dictionaries.domain.model.metro

/**
 * A metro station or a whole line, as the search filters keep it; [type] tells which.
 */
data class MetroSearchItem(
    val id: String,
    val name: String,
    val hexColor: String,
    val type: MetroSearchType,
)
