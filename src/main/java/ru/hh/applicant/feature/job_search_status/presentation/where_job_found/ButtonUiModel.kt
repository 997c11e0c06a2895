package ru.hh.applicant.feature.job_search_status.presentation.where_job_found

/**
 * An answer button of the "where was the job found" sheet: its text, what a tap does and its test tag.
 */
data class ButtonUiModel(
    val text: String,
    val onClick: () -> Unit,
    val testTag: String,
)
