package ru.hh.applicant.feature.resume.core.network.network.resume

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A moderator's note on a resume: the id of the field it names and its text.
 */
@Serializable
data class ModerationNoteNetwork(
    val id: String? = null,
    val name: String? = null,
)
