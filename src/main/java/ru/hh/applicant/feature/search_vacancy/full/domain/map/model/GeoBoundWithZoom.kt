package ru.hh.applicant.feature.search_vacancy.full.domain.map.model

import ru.hh.shared.core.model.location.LocationRegion
import java.io.Serializable

/**
 * The part of the map a cluster request asks for (the search's geo bound) and the map's zoom; the
 * default asks for neither.
 */
data class GeoBoundWithZoom(
    val geoBound: LocationRegion?,
    val mapZoom: Int?,
) : Serializable {
    companion object {
        private val DEFAULT = GeoBoundWithZoom(geoBound = null, mapZoom = null)

        fun getDefault(): GeoBoundWithZoom = DEFAULT

        private const val serialVersionUID: Long = 1L
    }
}
