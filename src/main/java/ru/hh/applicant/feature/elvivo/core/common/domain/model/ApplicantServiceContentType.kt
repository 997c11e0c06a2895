package ru.hh.applicant.feature.elvivo.core.common.domain.model

/**
 * Whether a package's content line is included in it; the server gives it as the line's value.
 */
enum class ApplicantServiceContentType(private val value: String?) {
    INCLUDE("include"),
    EXCLUDE("exclude"),
    UNKNOWN(null);

    companion object {
        fun fromValue(value: String): ApplicantServiceContentType =
            values().firstOrNull { it.value.equals(value, ignoreCase = true) } ?: UNKNOWN
    }
}
