/*
 * Holds the career links response for kotlinx.serialization, mapping the snake_case JSON keys to
 * Kotlin properties. Every field is nullable with a null default, so a missing key simply gives
 * null.
 */
package ru.hh.applicant.feature.career.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CareerProfessionLinksNetwork(
    @SerialName("profession_name")
    val professionName: String? = null,

    @SerialName("link_calc_url")
    val calcUrl: String? = null,

    @SerialName("link_analytic_url")
    val analyticsUrl: String? = null,

    @SerialName("link_career_track")
    val careerTrackUrl: String? = null,

    @SerialName("link_courses")
    val coursesUrl: String? = null
)
