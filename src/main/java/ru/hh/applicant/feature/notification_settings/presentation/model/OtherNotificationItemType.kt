package ru.hh.applicant.feature.notification_settings.presentation.model

/**
 * The notification channels shown on their own screen, apart from the push settings.
 */
enum class OtherNotificationItemType {
    SMS,
    Mailings,
}
