package ru.hh.applicant.feature.career_courses.domain.courses.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The school's logo for the light and the dark theme, and the one to use when a themed one is missing.
 */
@Serializable
data class CareerCourseProviderIcon(
    @SerialName("light_icon_url") val lightIconUrl: String? = null,
    @SerialName("dark_icon_url") val darkIconUrl: String? = null,
    @SerialName("default_icon_url") val defaultIconUrl: String? = null,
)
