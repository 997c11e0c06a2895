package ru.hh.applicant.feature.elvivo.core.common.domain.model

/**
 * A mark the server sets on a service package.
 */
enum class ApplicantServiceFlagType(private val json: String?) {
    RECOMMENDED("recommended"),
    UNKNOWN(null);

    companion object {
        fun fromJson(json: String): ApplicantServiceFlagType =
            values().firstOrNull { it.json.equals(json, ignoreCase = true) } ?: UNKNOWN
    }
}
