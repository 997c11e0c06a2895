package ru.hh.shared.core.dictionaries.data.api.model

import kotlinx.serialization.Serializable

/**
 * The employment type of a vacancy as the API sends it: its id and shown name.
 */
@Serializable
data class EmploymentNetwork(
    val id: String,
    val name: String? = null,
)
