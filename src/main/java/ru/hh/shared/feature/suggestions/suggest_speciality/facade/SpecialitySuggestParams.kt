package ru.hh.shared.feature.suggestions.suggest_speciality.facade

import java.io.Serializable

/**
 * What the speciality suggest opens with: the speciality typed so far, if any, and the request
 * code its result comes back under.
 */
data class SpecialitySuggestParams(
    val specialityName: String?,
    val requestCode: Int,
) : Serializable
