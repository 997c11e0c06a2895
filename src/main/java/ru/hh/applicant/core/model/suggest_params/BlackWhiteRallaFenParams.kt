package ru.hh.applicant.core.model.suggest_params

import java.io.Serializable

/**
 * What the employer suggestions of the resume visibility open with: the text typed so far.
 */
data class BlackWhiteRallaFenParams(
    val query: String,
) : Serializable
