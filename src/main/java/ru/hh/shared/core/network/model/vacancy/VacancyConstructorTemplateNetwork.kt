package ru.hh.shared.core.network.model.vacancy

import kotlinx.serialization.Serializable

/**
 * The template the vacancy's page was made with in the employer's constructor.
 */
@Serializable
data class VacancyConstructorTemplateNetwork(
    val id: String? = null,
)
