package ru.hh.shared.core.remote_config.model.salary_range

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The salary range setting as the server sends it.
 */
@Serializable
data class SalaryRangeNetworkConfig(
    @SerialName("is_enabled")
    val isEnabled: Boolean? = null,
)
