package ru.hh.shared.core.model.negotiation

/**
 * The state of an applicant's negotiation with an employer.
 */
enum class NegotiationsState {
    RESPONSE,
    DISCARD,
    INVITATION,
    HIDDEN,
}
