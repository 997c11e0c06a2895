package ru.hh.shared.feature.suggestions.suggest_university.facade

import java.io.Serializable

/**
 * What the university suggest opens with: the request code its result comes back under and the
 * university typed so far.
 */
data class UniversitySuggestParams(
    val requestCode: Int,
    val universityName: String,
) : Serializable
