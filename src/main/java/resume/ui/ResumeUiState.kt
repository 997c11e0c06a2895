package resume.ui

/**
 * What the resume profile screen shows: its cells, nothing yet, or an error.
 */
sealed interface ResumeUiState
