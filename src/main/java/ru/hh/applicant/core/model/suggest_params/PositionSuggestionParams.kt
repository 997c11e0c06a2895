package ru.hh.applicant.core.model.suggest_params

import java.io.Serializable

/**
 * What the position suggestions open with: the request code their result comes back under, the
 * title, the position typed so far and the query length bounds, and how the list behaves.
 */
data class PositionSuggestionParams(
    val requestCode: Int = 0,
    val title: String? = null,
    val currentPosition: String = "",
    val placeholder: String = "",
    val minLength: Int = 0,
    val maxLength: Int = Int.MAX_VALUE,
    val isSuggestAutoClosable: Boolean = true,
    val hidePopularPositions: Boolean = false,
    val queryAsSuggest: Boolean = false,
) : Serializable
