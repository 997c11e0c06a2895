package ru.hh.shared.core.model.area

import kotlinx.serialization.Serializable

/**
 * A region of the areas dictionary (a country, a region or a city).
 */
@Serializable
data class Area(
    val id: String,
    val name: String,
) : java.io.Serializable {
    companion object {
        private const val serialVersionUID = 1L

        val EMPTY = Area(id = "", name = "")
    }
}
