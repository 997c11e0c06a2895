package ru.hh.applicant.core.common.model.negotiation

import ru.hh.applicant.core.model.negotiation.NegotiationData
import ru.hh.applicant.core.model.vacancy.FullVacancy

/**
 * The applicant responded to [vacancy]; [data] is the negotiation the response made.
 */
data class NegotiationCreated(
    val vacancy: FullVacancy,
    val data: NegotiationData,
) : NegotiationEvent
