package ru.hh.applicant.feature.employer_reviews.core.evaluation_list.presentation.did_not_work_here

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The employer card the "did not work here" sheet was opened from: the employer, the position held
 * there and its logo.
 */
@Parcelize
data class DidNotWorkHereParams(
    val employerId: String,
    val employerName: String,
    val jobDescription: String?,
    val logoUrl: String?,
) : Parcelable
