package ru.hh.applicant.core.model.notification_settings

/**
 * Notification subscriptions that the app itself looks up, by their server ids.
 */
enum class NotificationSettingsSubscriptionId(val id: String) {
    HH_APPLICANT_VACANCY_INBOX("hh_applicant_vacancy_inbox"),
}
