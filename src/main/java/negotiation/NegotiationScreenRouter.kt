package negotiation

/**
 * The negotiation screen's way out to the response itself, bound apart in its scope; the screens it
 * opens go through [NegotiationBottomSheetNavigator].
 */
interface NegotiationScreenRouter {

    /**
     * The sheet is done: the response to [vacancyId] goes with the resume selected in it and the cover
     * letter [letter].
     */
    fun sendNegotiation(vacancyId: String, letter: String)
}
