package ru.hh.applicant.feature.job_search_status.presentation.where_job_found

/**
 * What the "where was the job found" sheet shows: its title and its answer buttons.
 */
data class UiState(
    val title: String,
    val buttons: List<ButtonUiModel>,
)
