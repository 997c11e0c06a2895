package ru.hh.shared.core.model.resume.creds

import java.io.Serializable

/**
 * A resume's credentials: the questions by id, the possible answers by id, and the ids of the
 * answers given to each question.
 */
data class ResumeCreds(
    val questions: Map<String, CredQuestion>,
    val answers: Map<String, CredAnswer>,
    val questionsToAnswers: Map<String, List<String>>,
) : Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
