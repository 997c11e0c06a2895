package ru.hh.applicant.feature.negotiation.call.data

/**
 * The newest active response that a call reminder is about: its chat, its vacancy and when it was sent (epoch millis).
 */
data class NegotiationCallInfo(
    val negotiationId: String,
    val chatId: String?,
    val vacancyId: String,
    val createdAt: Long
)
