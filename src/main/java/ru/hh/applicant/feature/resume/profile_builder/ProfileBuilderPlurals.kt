package ru.hh.applicant.feature.resume.profile_builder

import androidx.annotation.PluralsRes
import ru.hh.android.R

/**
 * Plural texts of the resume profile builder's screens.
 */
object ProfileBuilderPlurals {
    @PluralsRes val experienceCountError: Int = R.plurals.profile_builder_experience_count_error
    @PluralsRes val experienceMissingCount: Int = R.plurals.profile_builder_experience_missing_count
}
