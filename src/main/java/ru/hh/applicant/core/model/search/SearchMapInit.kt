/*
 * Starting map view as an optional center or bounding region; both default to null, so either or
 * both may be absent.
 */
package ru.hh.applicant.core.model.search

import kotlinx.serialization.Serializable
import ru.hh.shared.core.model.location.LocationRegion

@Serializable
data class SearchMapInit(
    val center: SearchMapCenter? = null,
    val bbox: LocationRegion? = null
) : java.io.Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
