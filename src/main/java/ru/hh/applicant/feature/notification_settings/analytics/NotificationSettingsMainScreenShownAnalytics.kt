package ru.hh.applicant.feature.notification_settings.analytics

import ru.hh.shared.core.analytics.api.model.ScreenAnalytics
import toothpick.InjectConstructor

/**
 * The notification settings screen shown.
 */
@InjectConstructor
class NotificationSettingsMainScreenShownAnalytics : ScreenAnalytics("notification_settings")
