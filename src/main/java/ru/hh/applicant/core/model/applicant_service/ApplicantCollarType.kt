package ru.hh.applicant.core.model.applicant_service

/**
 * The kind of work the applicant's professional role belongs to.
 */
enum class ApplicantCollarType(val key: String) {
    BLUE("BLUE"),
    WHITE("WHITE"),
    UNKNOWN("UNKNOWN");

    companion object {
        /** Whatever the case of [key]; an unknown or missing key gives UNKNOWN. */
        fun fromKey(key: String?): ApplicantCollarType =
            entries.firstOrNull { it.key.equals(key, ignoreCase = true) } ?: UNKNOWN
    }
}
