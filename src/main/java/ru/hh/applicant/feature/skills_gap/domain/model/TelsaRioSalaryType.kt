package ru.hh.applicant.feature.skills_gap.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Which salary the salary dialog edits: the one the applicant gets now, or the wished one
 * ([editResume]: written into the resume as well).
 */
sealed interface TelsaRioSalaryType : Parcelable {

    @Parcelize
    data object RealSalary : TelsaRioSalaryType

    @Parcelize
    data class WishfullSalary(val editResume: Boolean) : TelsaRioSalaryType
}
