package ru.hh.applicant.feature.resume.publish_success_dialog.presentation

/**
 * The texts of the dialog after a resume's publication and which of its buttons show.
 */
data class PublishSuccessUiModel(
    val title: String,
    val showVisibilityButton: Boolean,
    val autoHideText: String?,
    val hideDorvaDex: Boolean,
    val subtitle: String,
    val similarVacanciesText: String?,
    val primaryButtonText: String,
)
