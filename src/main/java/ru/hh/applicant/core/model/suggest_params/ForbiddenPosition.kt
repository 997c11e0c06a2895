package ru.hh.applicant.core.model.suggest_params

import androidx.annotation.StringRes
import java.io.Serializable

/**
 * A position the position suggestions refuse, with the text that says why.
 */
data class ForbiddenPosition(
    val position: String,
    @StringRes val forbiddenReasonRes: Int,
) : Serializable
