package ru.hh.applicant.core.model.negotiation

/**
 * How a phone call on a negotiation ended, as the negotiation's card shows it.
 */
enum class NegotiationCallStatus {
    SUCCESSFUL,
    MISSED,
}
