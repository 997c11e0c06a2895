package ru.hh.shared.core.network.model.vacancy.branding_vacancy

import kotlinx.serialization.Serializable

/**
 * The employer's branded design of the vacancy page; [type] names the design, none means it isn't shown.
 */
@Serializable
data class BrandingVacancyNetwork(
    val type: String? = null,
)
