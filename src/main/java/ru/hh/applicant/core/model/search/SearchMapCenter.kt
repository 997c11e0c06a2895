/*
 * A map point and zoom level, serializable both by kotlinx.serialization and by Java
 * serialization.
 */
package ru.hh.applicant.core.model.search

import kotlinx.serialization.Serializable

@Serializable
data class SearchMapCenter(
    val lat: Double,
    val lng: Double,
    val zoom: Double
) : java.io.Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
