package ru.hh.shared.core.dictionaries.domain.model.metro

import java.io.Serializable

/**
 * A metro station of a city, with the colour of its line.
 */
data class MetroCityStation(
    val id: String,
    val name: String,
    val hexColor: String,
) : Serializable
