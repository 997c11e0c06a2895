package ru.hh.shared.core.remote_config.model.new_employment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Whether vacancies show the new employment fields, as the server sends it.
 */
@Serializable
data class NewEmploymentFieldsNetwork(
    @SerialName("is_enabled")
    val isEnabled: Boolean = false,
)
