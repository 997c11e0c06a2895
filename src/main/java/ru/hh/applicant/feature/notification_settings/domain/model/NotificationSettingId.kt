package ru.hh.applicant.feature.notification_settings.domain.model

/**
 * The channels notifications come through, by their server setting ids.
 */
enum class NotificationSettingId(val id: String) {
    PUSH("push"),
    SMS("sms"),
    EMAIL("email"),
}
