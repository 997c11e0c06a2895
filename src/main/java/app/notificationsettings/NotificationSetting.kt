/*
 * Holds one notification setting: its id, display name, subscriptions and requirement strings.
 */
package app.notificationsettings

import ru.hh.applicant.feature.notification_settings.domain.model.NotificationSettingSubscription

data class NotificationSetting(
    val settingId: String,
    val name: String,
    val subscriptions: List<NotificationSettingSubscription>,
    val requirements: List<String>
)
