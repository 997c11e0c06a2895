package ru.hh.applicant.core.resume_network.network.model

import kotlinx.serialization.Serializable

/**
 * The steps of the resume wizard for one resume, in order.
 */
@Serializable
data class ResumeCompletionStepsNetwork(
    val items: List<ResumeCompletionStepNetwork> = emptyList(),
)
