package uxfeedback

/**
 * What the UX feedback survey service is told.
 */
sealed class UxFeedbackEvent {
    /**
     * A survey trigger, by its name.
     */
    data class Trigger(val name: String) : UxFeedbackEvent()
}
