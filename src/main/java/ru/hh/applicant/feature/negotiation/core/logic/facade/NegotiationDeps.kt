package ru.hh.applicant.feature.negotiation.core.logic.facade

/**
 * What the negotiation feature asks of the app: the list of the user's negotiations.
 */
interface NegotiationDeps {

    fun openNegotiations()
}
