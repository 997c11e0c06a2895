package negotiation

/**
 * The negotiation screen's routing, bound apart in its scope; the screens it opens go through
 * [NegotiationBottomSheetNavigator].
 */
interface NegotiationScreenRouter
