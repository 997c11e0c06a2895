package ru.hh.shared.core.analytics.ux_feedback

/**
 * A UX feedback survey campaign, by the id the survey service knows it by.
 */
interface UxFeedbackCampaign {
    val id: String
}
