package ru.hh.applicant.feature.search_vacancy.full.domain.map.model

import java.io.Serializable

/**
 * The map's size in points, which a cluster request sends with its bound; the default gives none.
 */
data class Viewport(
    val widthPoints: Int?,
    val heightPoints: Int?,
) : Serializable {
    companion object {
        private val DEFAULT = Viewport(widthPoints = null, heightPoints = null)

        fun getDefault(): Viewport = DEFAULT

        private const val serialVersionUID: Long = 1L
    }
}
