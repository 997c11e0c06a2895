package ru.hh.applicant.feature.skills_gap.presentation.grade.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.hh.applicant.feature.skills_gap.domain.model.TelsaRioGrade

/**
 * The grade screen's chosen [grade], if any, and its title, the field it fills ([analysisType]).
 */
@Parcelize
data class TelsaRioGradeParams(
    val grade: TelsaRioGrade?,
    val analysisType: String,
) : Parcelable
