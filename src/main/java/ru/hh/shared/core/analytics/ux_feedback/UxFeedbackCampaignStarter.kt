package ru.hh.shared.core.analytics.ux_feedback

import toothpick.InjectConstructor
import uxfeedback.AnalyticsContext
import uxfeedback.UxFeedbackEvent

/**
 * Starts a UX feedback survey campaign: the survey service gets its trigger.
 */
@InjectConstructor
class UxFeedbackCampaignStarter {

    fun start(campaign: UxFeedbackCampaign) {
        AnalyticsContext.send(UxFeedbackEvent.Trigger(campaign.id))
    }
}
