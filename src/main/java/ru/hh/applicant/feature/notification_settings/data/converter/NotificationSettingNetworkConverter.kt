/*
 * Turns the server's settings response into domain settings by passing each item, in order,
 * through NotificationSettingConverter; a response without items gives an empty list.
 */
package ru.hh.applicant.feature.notification_settings.data.converter

import app.notificationsettings.NotificationSetting
import ru.hh.applicant.feature.notification_settings.data.model.NotificationSettingsNetwork
import ru.hh.applicant.feature.notification_settings.domain.converter.NotificationSettingConverter
import toothpick.InjectConstructor

@InjectConstructor
internal class NotificationSettingNetworkConverter(
    private val settingConverter: NotificationSettingConverter,
) {
    fun convert(network: NotificationSettingsNetwork): List<NotificationSetting> =
        network.items.map(settingConverter::convert)
}
