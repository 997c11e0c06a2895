package ru.hh.shared.core.model.negotiation

/**
 * An assessment offered in a negotiation message: opened at alternateUrl when enabled, else
 * disableReason tells why not.
 */
data class AssessmentAction(
    val isEnabled: Boolean,
    val alternateUrl: String,
    val disableReason: String,
)
