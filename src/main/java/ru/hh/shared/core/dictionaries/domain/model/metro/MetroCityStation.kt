package ru.hh.shared.core.dictionaries.domain.model.metro

/**
 * A metro station of a city, with the colour of its line.
 */
data class MetroCityStation(
    val id: String,
    val name: String,
    val hexColor: String,
)
