package ru.hh.applicant.core.model.negotiation

/**
 * A negotiation (a response to a vacancy): which vacancy, with which resume.
 */
data class NegotiationData(
    val id: String,
    val vacancyId: String,
    val resumeId: String,
)
