package ru.hh.applicant.core.resume_network.network.model

import kotlinx.serialization.Serializable
import ru.hh.applicant.core.model.resume.resume_profile.ModerationNote

/**
 * The moderator's notes on a step of the resume wizard.
 */
@Serializable
data class ResumeCompletionStepMessagesNetwork(
    val notes: List<Note>? = null,
) {
    @Serializable
    data class Note(
        val id: String? = null,
        val name: String? = null,
    ) {
        fun toDomain(): ModerationNote = ModerationNote(id.orEmpty(), name.orEmpty())
    }
}
