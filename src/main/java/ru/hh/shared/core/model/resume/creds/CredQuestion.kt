package ru.hh.shared.core.model.resume.creds

import java.io.Serializable

/**
 * A credentials question: its id, the title shown with its answers (unless skipped), and the ids
 * of its possible answers.
 */
data class CredQuestion(
    val id: String,
    val viewTitle: String?,
    val skipTitleAtView: Boolean,
    val answersIds: List<String>,
) : Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
