package ru.hh.applicant.core.model.profile

import java.io.Serializable
import ru.hh.shared.core.dictionaries.domain.model.metro.MetroCityLine

/**
 * The metro station of the profile's metro field, with the line it lies on.
 */
data class MetroStation(
    val id: String,
    val name: String,
    val latitude: Double,
    val longitude: Double,
    val order: Int,
    val line: MetroCityLine,
) : Serializable
