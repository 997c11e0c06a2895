package ru.hh.shared.core.dictionaries.domain.model

import java.io.Serializable

/**
 * A gender of the genders dictionary ("male", "female"); unknown() stands for none chosen.
 */
data class Gender(
    val id: String,
    val name: String,
) : Serializable {

    companion object {
        private const val UNKNOWN_ID = "unknown"

        fun unknown(): Gender = Gender(UNKNOWN_ID, "")
    }
}
