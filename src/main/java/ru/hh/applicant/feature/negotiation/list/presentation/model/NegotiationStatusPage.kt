package ru.hh.applicant.feature.negotiation.list.presentation.model

/**
 * The negotiation list's tabs: every negotiation, or only those in one state.
 */
enum class NegotiationStatusPage {
    ALL,
    RESPONSE,
    INVITATION,
    DISCARD,
}
