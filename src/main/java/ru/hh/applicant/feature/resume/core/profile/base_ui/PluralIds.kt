package ru.hh.applicant.feature.resume.core.profile.base_ui

import ru.hh.android.R

/**
 * The counted texts of a resume's statistics block: the vacancies suited to the resume.
 */
object PluralIds {
    val dorvaDexFull = R.plurals.resume_statistics_suitable_full
    val dorvaDexShort = R.plurals.resume_statistics_suitable_short
    val newDorvaDex = R.plurals.resume_statistics_suitable_new
}
