package uxfeedback

/**
 * Whether the app asks the user for feedback on its screens.
 */
data class UxFeedbackConfig(val isEnabled: Boolean = false) {
    companion object {
        val default = UxFeedbackConfig(isEnabled = false)
    }
}
