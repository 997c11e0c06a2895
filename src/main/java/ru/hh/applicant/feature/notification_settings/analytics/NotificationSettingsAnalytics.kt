/*
 * Passes the screen name notification_settings to ScreenAnalytics and reports subscription toggles
 * through its trackEvent.
 */
package ru.hh.applicant.feature.notification_settings.analytics

import ru.hh.applicant.feature.notification_settings.domain.model.NotificationSettingId
import ru.hh.shared.core.analytics.api.model.ScreenAnalytics
import toothpick.InjectConstructor

/**
 * Events of the notification settings screens.
 */
@InjectConstructor
class NotificationSettingsAnalytics : ScreenAnalytics(SCREEN_NAME) {

    /**
     * A subscription of [channelType] turned on ([isActivated]) or off.
     */
    fun trackSubscriptionToggle(channelType: NotificationSettingId, subscriptionType: String, isActivated: Boolean) {
        // Every parameter is a string: the channel's id, the subscription type as given, and the
        // flag as "true" or "false".
        trackEvent(
            EVENT_SUBSCRIPTION_TOGGLE,
            mapOf(CHANNEL to channelType.id, SUBSCRIPTION to subscriptionType, ENABLED to isActivated.toString()),
        )
    }

    /**
     * The screen name, event name and parameter keys used above.
     */
    private companion object {
        const val SCREEN_NAME = "notification_settings"
        const val EVENT_SUBSCRIPTION_TOGGLE = "notification_subscription_toggle"
        const val CHANNEL = "channel"
        const val SUBSCRIPTION = "subscription"
        const val ENABLED = "enabled"
    }
}
