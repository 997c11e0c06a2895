package ru.hh.shared.feature.suggestions.role.presentation.professional_category.model

/**
 * The category screen's save button: whether it takes taps, its text and the counter under it, if
 * any.
 */
data class ActionButtonState(
    val isEnabled: Boolean,
    val text: String,
    val subtitle: String?,
)
