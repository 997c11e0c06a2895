package ru.hh.shared.core.model.district

/**
 * A district of a city; parentId is the district it lies in, if any.
 */
data class District(
    val id: String,
    val name: String,
    val parentId: String? = null,
)
