package negotiationnav

import ru.hh.applicant.core.model.negotiation.NegotiationBottomSheetParams

/**
 * Navigation commands of the negotiation screen.
 */
sealed class NegotiationScreenNavigation {

    data class OpenNegotiationBottomSheet(val params: NegotiationBottomSheetParams) : NegotiationScreenNavigation()
}
