package ru.hh.applicant.core.model.suggest_result

import java.io.Serializable

/**
 * The position chosen in the position suggestions, and where it was chosen.
 */
data class PositionResult(
    val title: String,
    val resultSource: ResultSource = ResultSource.FROM_SUGGESTIONS,
) : Serializable {

    enum class ResultSource {
        FROM_POPULAR,
        FROM_SUGGESTIONS,
        FROM_USER_INPUT
    }
}
