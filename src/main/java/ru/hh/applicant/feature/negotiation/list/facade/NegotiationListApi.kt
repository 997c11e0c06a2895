package ru.hh.applicant.feature.negotiation.list.facade


/**
 * What the rest of the app asks of the negotiation list.
 */
interface NegotiationListApi {

    /**
     * Forgets the list and its state kept for this user (on log out).
     */
    fun reset()
}
