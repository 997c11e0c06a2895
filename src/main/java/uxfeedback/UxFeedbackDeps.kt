package uxfeedback

import ru.hh.shared.core.analytics.ux_feedback.di.deps.UxFeedbackGlobalDelayTimer

/**
 * What the UX feedback surveys ask of the app: when the rate-app prompt was last shown and the
 * pause after it, the pause between any two surveys, and whether a developer turned debugging on.
 */
interface UxFeedbackDeps {

    fun getRateAppLastShownTime(): Long

    fun getGlobalDelayTimer(): UxFeedbackGlobalDelayTimer

    fun getRateAppDelay(): Long

    fun isDebugEnabled(): Boolean
}
