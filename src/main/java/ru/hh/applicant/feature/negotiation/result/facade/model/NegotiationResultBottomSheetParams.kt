package ru.hh.applicant.feature.negotiation.result.facade.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The response the result sheet is shown for: its negotiation, whether the vacancy is anonymous,
 * and whether the response went without a resume.
 */
@Parcelize
data class NegotiationResultBottomSheetParams(
    val negotiationId: String,
    val isAnonymousVacancy: Boolean = false,
    val isNegotiationWithoutResume: Boolean = false,
) : Parcelable
