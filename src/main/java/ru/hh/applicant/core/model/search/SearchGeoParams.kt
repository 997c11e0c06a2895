/*
 * Holds an optional map viewport width, height and zoom for geo search. All three are null by
 * default, and one shared instance is exposed as default.
 */
package ru.hh.applicant.core.model.search

import java.io.Serializable

data class SearchGeoParams(
    val widthPoints: Int? = null,
    val heightPoints: Int? = null,
    val mapZoom: Int? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = 1L
        private val DEFAULT = SearchGeoParams()
        val default: SearchGeoParams get() = DEFAULT
    }
}
