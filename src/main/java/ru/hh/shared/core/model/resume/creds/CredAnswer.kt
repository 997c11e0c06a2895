package ru.hh.shared.core.model.resume.creds

import java.io.Serializable

/**
 * A possible answer to a credentials question: its id, group, and the title shown when it is given
 * (unless skipped).
 */
data class CredAnswer(
    val id: String,
    val group: CredsAnswerGroup,
    val positiveTitle: String,
    val skipAtResult: Boolean,
) : Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
