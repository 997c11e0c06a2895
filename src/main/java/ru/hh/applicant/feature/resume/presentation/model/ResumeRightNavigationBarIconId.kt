/*
 * Maps navigation bar button id strings to enum values, and any id without an exact match falls
 * back to UNKNOWN.
 */
package ru.hh.applicant.feature.resume.presentation.model

internal enum class ResumeRightNavigationBarIconId(val id: String) {
    SHARE("share"),
    MORE("more"),
    UNKNOWN("unknown");

    companion object {
        fun fromId(id: String): ResumeRightNavigationBarIconId = entries.firstOrNull { it.id == id } ?: UNKNOWN
    }
}
