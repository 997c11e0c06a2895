package ru.hh.applicant.core.model.negotiation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the negotiation bottom sheet opens for: a response, a quick question or a chat, to the
 * vacancy [vacancyId] named [vacancyName].
 */
@Parcelize
data class NegotiationBottomSheetParams(
    val type: Type,
    val vacancyId: String,
    val vacancyName: String,
) : Parcelable {

    enum class Type {
        RESPONSE,
        QUICK_QUESTION,
        CHAT,
    }
}
