package ru.hh.shared.core.dictionaries.domain.model

import kotlinx.serialization.Serializable

/**
 * A publication tariff of a vacancy (standard, premium...).
 */
@Serializable
data class VacancyBillingType(
    val id: String,
    val name: String,
) : java.io.Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
