package mvi

/**
 * An employer's vacancies of the short list hidden or shown again.
 */
data class HideEmployerAction(val employerId: String, val hidden: Boolean)
