package ru.hh.shared.core.network.model.resume.creds

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The resume's creds as the API sends them: the questions and answers by id, and the answers
 * given to each question.
 */
@Serializable
data class CredsNetwork(
    val questions: Map<String, Question>? = null,
    val answers: Map<String, Answer>? = null,
    @SerialName("question_to_answer_map") val questionsToAnswers: Map<String, List<String>>? = null,
) {

    @Serializable
    data class Question(
        val id: String? = null,
        @SerialName("view_title") val viewTitle: String? = null,
        @SerialName("skip_title_at_view") val skipTitleAtView: Boolean? = null,
        @SerialName("answer_ids") val answersIds: List<String>? = null,
    )

    @Serializable
    data class Answer(
        val id: String? = null,
        @SerialName("answer_group") val group: String? = null,
        @SerialName("positive_title") val positiveTitle: String? = null,
        @SerialName("skip_at_result") val skipAtResult: Boolean? = null,
    )
}
