package ru.hh.shared.core.analytics.ux_feedback.di.deps

/**
 * The pause the UX feedback keeps between any two surveys.
 */
enum class UxFeedbackGlobalDelayTimer {
    DAYS_30,
}
