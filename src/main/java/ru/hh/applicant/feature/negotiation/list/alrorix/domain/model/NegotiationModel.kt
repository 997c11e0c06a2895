package ru.hh.applicant.feature.negotiation.list.alrorix.domain.model

import ru.hh.shared.core.model.negotiation.NegotiationsState

/**
 * One of the applicant's responses as the negotiation list shows it: the resume sent, the vacancy and its employer,
 * the chat, the state and when it was sent.
 */
data class NegotiationModel(
    val id: String,
    val resumeId: String?,
    val vacancyId: String,
    val vacancyName: String,
    val vacancyUrl: String,
    val employerId: String,
    val employerName: String,
    val areaId: String,
    val areaName: String,
    val chatId: String?,
    val state: NegotiationsState,
    val createdAt: String?,
    val hasUpdates: Boolean,
)
