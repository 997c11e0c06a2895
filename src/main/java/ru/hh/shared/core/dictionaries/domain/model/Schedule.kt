package ru.hh.shared.core.dictionaries.domain.model

import kotlinx.serialization.Serializable

/**
 * A work schedule of the dictionary (full day, shifts, remote...).
 */
@Serializable
data class Schedule(
    val id: String,
    val name: String,
) : java.io.Serializable {
    companion object {
        private const val serialVersionUID = 1L

        val EMPTY = Schedule(id = "", name = "")
    }
}
