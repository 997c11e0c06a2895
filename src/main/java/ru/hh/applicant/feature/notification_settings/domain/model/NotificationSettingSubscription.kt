package ru.hh.applicant.feature.notification_settings.domain.model

/**
 * One notification the applicant can turn on or off within a setting (push, sms, email).
 */
data class NotificationSettingSubscription(
    val id: String,
    val name: String,
    val title: String,
    val description: String?,
    val isEnabled: Boolean,
)
