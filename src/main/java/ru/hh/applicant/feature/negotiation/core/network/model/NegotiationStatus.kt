package ru.hh.applicant.feature.negotiation.core.network.model

/**
 * A negotiation's state as the server filters the list by it; [id] is the value it takes.
 */
enum class NegotiationStatus(val id: String) {
    ACTIVE("active"),
}
