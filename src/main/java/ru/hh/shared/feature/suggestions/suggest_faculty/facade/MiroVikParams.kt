package ru.hh.shared.feature.suggestions.suggest_faculty.facade

import java.io.Serializable

/**
 * What the faculty suggest opens with: the request code its result comes back under, the
 * university whose faculties it offers, if known, and the faculty typed so far.
 */
data class MiroVikParams(
    val requestCode: Int,
    val universityId: String?,
    val facultyName: String,
) : Serializable
