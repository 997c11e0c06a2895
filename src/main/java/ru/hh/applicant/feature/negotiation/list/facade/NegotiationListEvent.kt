package ru.hh.applicant.feature.negotiation.list.facade

/**
 * What the rest of the app asks the negotiation list to do while it is open.
 */
sealed class NegotiationListEvent {

    /** Load the list again from the server. */
    object RefreshList : NegotiationListEvent()

    /** Bring the list back to its first page, scrolled to the top. */
    object ShowScreen : NegotiationListEvent()
}
