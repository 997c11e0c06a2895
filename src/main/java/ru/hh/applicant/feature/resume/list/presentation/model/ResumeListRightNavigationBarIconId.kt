/*
 * Maps the string ids of the right navigation bar icons to enum entries, falling back to UNKNOWN
 * for any unmatched id.
 */
package ru.hh.applicant.feature.resume.list.presentation.model

enum class ResumeListRightNavigationBarIconId(
    val id: String
) {
    ADVANCED_MENU("advanced_menu"),
    SETKA("setka_entry_point"),
    UNKNOWN("unknown");

    companion object {
        fun fromId(id: String): ResumeListRightNavigationBarIconId {
            return entries.firstOrNull { it.id == id } ?: UNKNOWN
        }
    }
}
