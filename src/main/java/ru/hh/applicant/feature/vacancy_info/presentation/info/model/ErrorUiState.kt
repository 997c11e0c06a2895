package ru.hh.applicant.feature.vacancy_info.presentation.info.model

/**
 * The vacancy screen's error: its [title] and [subtitle], and the [action] its button ([retryActionLabel]) offers.
 */
data class ErrorUiState(
    val title: String,
    val subtitle: String?,
    val retryActionLabel: String? = null,
    val action: Action? = null,
) {
    enum class Action {
        RETRY,
    }
}
