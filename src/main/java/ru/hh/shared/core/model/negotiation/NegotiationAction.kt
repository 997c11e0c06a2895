package ru.hh.shared.core.model.negotiation

/**
 * The step an employer took in a negotiation, shown as the caption of its message.
 */
enum class NegotiationAction {
    RESPONSE,
    CONSIDER,
    PHONE_INTERVIEW,
    INTERVIEW,
    DISCARD_BY_EMPLOYER,
    ASSESSMENT,
    OFFER,
    HIRED,
    DISCARD_BY_APPLICANT,
    DISCARD_NO_INTERACTION,
    DISCARD_TO_OTHER_VACANCY,
    DISCARD_VACANCY_CLOSED,
}
