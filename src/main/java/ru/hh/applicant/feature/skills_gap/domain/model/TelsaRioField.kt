package ru.hh.applicant.feature.skills_gap.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A field the applicant fills on the skills gap's steps, with the [label] it shows.
 */
sealed interface TelsaRioField : Parcelable {
    val label: String

    @Parcelize
    data class Resume(override val label: String) : TelsaRioField

    @Parcelize
    data class Subrole(override val label: String) : TelsaRioField

    @Parcelize
    data class Grade(override val label: String) : TelsaRioField

    @Parcelize
    data class Salary(override val label: String, val salaryScreenType: TelsaRioSalaryType) : TelsaRioField
}
