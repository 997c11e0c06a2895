package ru.hh.shared.core.dictionaries.domain.model.metro

import java.io.Serializable

/**
 * A metro line of a city, with its colour and stations.
 */
data class MetroCityLine(
    val id: String,
    val name: String,
    val hexColor: String,
    val cityId: String,
    val stations: List<MetroCityStation>,
) : Serializable
