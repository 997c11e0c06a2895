package ru.hh.applicant.core.resume_network.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One step of the resume wizard as the server lists it: its screen's id and type ("static", a
 * screen the app knows, or "dynamic", one the server describes), which fields it shows, the
 * moderator's notes, and for a dynamic one its title and content.
 */
@Serializable
data class ResumeCompletionStepNetwork(
    @SerialName("screen_id") val screenId: String? = null,
    @SerialName("screen_type") val screenType: String? = null,
    @SerialName("field_options") val fieldOptions: Map<String, Boolean>? = null,
    val messages: ResumeCompletionStepMessagesNetwork? = null,
    val title: String? = null,
    val content: List<ScreenContentItemNetwork>? = null,
)
