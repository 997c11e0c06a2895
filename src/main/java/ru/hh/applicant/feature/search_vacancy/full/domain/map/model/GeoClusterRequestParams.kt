/*
 * Bundles a map bound-with-zoom and a viewport into one serializable request value; the default is
 * built once from each part's own default.
 */
package ru.hh.applicant.feature.search_vacancy.full.domain.map.model

import java.io.Serializable

data class GeoClusterRequestParams(
    val geoBoundWithZoom: GeoBoundWithZoom,
    val viewport: Viewport,
) : Serializable {
    companion object {
        private val DEFAULT = GeoClusterRequestParams(
            geoBoundWithZoom = GeoBoundWithZoom.getDefault(),
            viewport = Viewport.getDefault()
        )

        /**
         * Each call returns the same shared instance.
         */
        fun getDefault(): GeoClusterRequestParams = DEFAULT

        private const val serialVersionUID: Long = 1L
    }
}
