package ru.hh.applicant.core.model.suggest_params

import java.io.Serializable
import ru.hh.applicant.core.model.hhtm.HhtmContext

/**
 * What the position suggestions open with: the request code their result comes back under, the
 * title, the position typed so far and the query length bounds, how the list behaves, the positions
 * that may not be chosen, the analytics context and how many suggestions one request asks for, where analytics place it and whether the
 * keyboard opens with it. The text typed is offered among the suggestions ([queryAsSuggest]): the resume wizard's
 * position steps take a typed name.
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
    val queryAsSuggest: Boolean = true,
    val forbiddenPositions: List<ForbiddenPosition> = emptyList(),
    val hhtmContext: HhtmContext? = null,
    val suggestLimitInRequest: Int = 0,
    val analyticsPlacement: String? = null,
    val showKeyboard: Boolean = true,
) : Serializable
