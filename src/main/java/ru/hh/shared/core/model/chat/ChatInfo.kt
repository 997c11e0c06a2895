package ru.hh.shared.core.model.chat

import kotlinx.serialization.Serializable

/**
 * A chat the applicant has about a vacancy, by its id.
 */
@Serializable
data class ChatInfo(
    val id: String,
) : java.io.Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
