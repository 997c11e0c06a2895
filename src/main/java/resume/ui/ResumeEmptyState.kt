package resume.ui

/**
 * The resume isn't loaded yet.
 */
object ResumeEmptyState : ResumeUiState
