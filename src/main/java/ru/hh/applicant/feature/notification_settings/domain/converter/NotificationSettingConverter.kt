/*
 * Turns one network setting into the app's NotificationSetting. Each subscription is mapped
 * through NotificationSettingSubscriptionConverter, and the requirements are kept as received.
 */
package ru.hh.applicant.feature.notification_settings.domain.converter

import app.notificationsettings.NotificationSetting
import ru.hh.applicant.feature.notification_settings.data.model.NotificationSettingNetwork
import toothpick.InjectConstructor

@InjectConstructor
internal class NotificationSettingConverter(
    private val subscriptionConverter: NotificationSettingSubscriptionConverter,
) {
    /**
     * A missing name falls back to the id: a setting with id push and a null name gets the name
     * push. The subscriptions keep their order.
     */
    fun convert(item: NotificationSettingNetwork): NotificationSetting =
        NotificationSetting(
            settingId = item.id,
            name = item.name ?: item.id,
            subscriptions = item.subscriptions.map(subscriptionConverter::convert),
            requirements = item.requirements,
        )
}
