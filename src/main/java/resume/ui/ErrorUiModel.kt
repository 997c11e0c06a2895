package resume.ui

/**
 * What the resume profile shows in place of a resume it could not load: a title and a line under it.
 */
data class ErrorUiModel(
    val title: String,
    val subtitle: String,
) : ResumeUiState
