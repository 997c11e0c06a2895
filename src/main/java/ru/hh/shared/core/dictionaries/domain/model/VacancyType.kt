package ru.hh.shared.core.dictionaries.domain.model

import kotlinx.serialization.Serializable

/**
 * A vacancy type of the dictionary: open, closed, anonymous, direct.
 */
@Serializable
data class VacancyType(
    val id: String,
    val name: String,
) : java.io.Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
