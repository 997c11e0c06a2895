package ru.hh.applicant.core.common.model.negotiation

import ru.hh.applicant.core.model.negotiation.NegotiationData

/**
 * A response to a vacancy was sent: the negotiation it made.
 */
data class NegotiationCreated(
    val data: NegotiationData,
)
