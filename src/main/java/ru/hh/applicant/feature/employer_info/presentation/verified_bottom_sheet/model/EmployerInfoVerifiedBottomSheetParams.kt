package ru.hh.applicant.feature.employer_info.presentation.verified_bottom_sheet.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The employer whose verification the bottom sheet tells of.
 */
@Parcelize
data class EmployerInfoVerifiedBottomSheetParams(
  val employerId: String,
) : Parcelable
