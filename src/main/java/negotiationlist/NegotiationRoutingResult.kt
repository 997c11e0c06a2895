package negotiationlist

/**
 * What a screen opened from the negotiation list hands back under
 * RequestCodeIds.NEGOTIATION_ROUTING.
 */
interface NegotiationRoutingResult
