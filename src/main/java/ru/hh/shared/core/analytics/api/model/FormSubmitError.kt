package ru.hh.shared.core.analytics.api.model

/**
 * One error of a submitted form, as analytics gets it: the field and its error text, or the
 * screen's hhtm label and the error's type when the submit failed as a whole.
 */
data class FormSubmitError(
    val field: String? = null,
    val error: String? = null,
    val hhContext: String? = null,
    val type: String? = null,
)
