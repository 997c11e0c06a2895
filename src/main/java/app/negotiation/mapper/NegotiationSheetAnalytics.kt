/*
 * Names a negotiation bottom sheet type for analytics: response and quick question share "simple",
 * and chat is "question".
 */
package app.negotiation.mapper

import ru.hh.applicant.core.model.negotiation.NegotiationBottomSheetParams

fun NegotiationBottomSheetParams.Type.toAnalyticsName(): String = when (this) {
    NegotiationBottomSheetParams.Type.RESPONSE, NegotiationBottomSheetParams.Type.QUICK_QUESTION -> "simple"
    NegotiationBottomSheetParams.Type.CHAT -> "question"
}
