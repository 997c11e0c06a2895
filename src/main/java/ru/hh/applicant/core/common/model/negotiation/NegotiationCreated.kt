package ru.hh.applicant.core.common.model.negotiation

import ru.hh.applicant.core.model.vacancy.FullVacancy

/**
 * The applicant responded to [vacancy].
 */
data class NegotiationCreated(
    val vacancy: FullVacancy,
) : NegotiationEvent
