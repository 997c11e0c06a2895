package uistate

/**
 * An error to show: its text and the caption of the button that retries.
 */
data class ErrorState(
    val text: String,
    val retryBtnText: String,
)
