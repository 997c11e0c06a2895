package ru.hh.shared.core.dictionaries.domain.model

import kotlinx.serialization.Serializable

/**
 * A form of employment of the dictionary (a labour contract, a civil contract...).
 */
@Serializable
data class EmploymentForm(
    val id: String,
    val name: String,
) : java.io.Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
