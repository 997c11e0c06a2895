package ru.hh.applicant.feature.negotiation.call

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The negotiation a call was made in, and its chat when there is one.
 */
@Parcelize
data class NegotiationCallParams(
    val chatId: String?,
    val negotiationId: String?,
) : Parcelable
