package ru.hh.applicant.feature.career.domain

import kotlinx.serialization.Serializable

/**
 * What the applicant wants from the career section; the chosen one is stored in the career prefs.
 */
@Serializable
enum class CareerGoal {
    START_NEW_PROFESSION,
    FIND_GROWING_POINT,
    IMPROVE_SKILLS,
}
