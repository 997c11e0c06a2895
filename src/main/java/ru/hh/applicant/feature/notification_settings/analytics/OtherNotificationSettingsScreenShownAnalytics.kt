package ru.hh.applicant.feature.notification_settings.analytics

import ru.hh.shared.core.analytics.api.model.ScreenAnalytics
import toothpick.InjectConstructor

/**
 * The screen of the SMS or mailing subscriptions shown.
 */
@InjectConstructor
class OtherNotificationSettingsScreenShownAnalytics : ScreenAnalytics("notification_settings_other")
