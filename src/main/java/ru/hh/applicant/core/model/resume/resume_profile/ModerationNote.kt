package ru.hh.applicant.core.model.resume.resume_profile

import java.io.Serializable

/**
 * A moderator's note on the resume: what blocks it, by id, and its text.
 */
data class ModerationNote(
    val id: String,
    val name: String,
) : Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
