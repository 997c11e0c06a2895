package ru.hh.applicant.core.model.negotiation

/**
 * The cover letter text kept for a response to one vacancy.
 */
data class NegotiationCoveringLetterDraft(
    val vacancyId: String,
    val text: String,
)
