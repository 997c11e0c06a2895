package ru.hh.applicant.feature.career.alrorix.presentation.main.careergoaldialog.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.hh.applicant.feature.career.domain.CareerGoal

/**
 * What the goal sheet opens with: the goal chosen so far, null before any.
 */
@Parcelize
data class CareerGoalBottomSheetParams(
    val goal: CareerGoal?,
) : Parcelable
