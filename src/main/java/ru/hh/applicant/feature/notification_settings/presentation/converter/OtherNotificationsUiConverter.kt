/*
 * Builds the UI state for the screen that lists either SMS or mailing subscriptions, chosen by the
 * injected screen params. Only a Loaded state produces rows. Every other state, Failed included,
 * gives Empty, so this screen has no error state of its own.
 */
package ru.hh.applicant.feature.notification_settings.presentation.converter

import ru.hh.applicant.feature.notification_settings.domain.model.NotificationSettingId
import ru.hh.applicant.feature.notification_settings.domain.mvi.element.NotificationSettingsState
import ru.hh.applicant.feature.notification_settings.presentation.main.OtherNotificationsScreenParams
import ru.hh.applicant.feature.notification_settings.presentation.model.OtherNotificationItemType
import ru.hh.applicant.feature.notification_settings.presentation.model.OtherNotificationUiState
import toothpick.InjectConstructor

@InjectConstructor
internal class OtherNotificationsUiConverter(
    private val innerUiConverter: NotificationUiItemConverter,
    private val params: OtherNotificationsScreenParams
) {
    fun convert(state: NotificationSettingsState): OtherNotificationUiState =
        if (state is NotificationSettingsState.Loaded) {
            OtherNotificationUiState.Content(
                innerUiConverter.toItems(
                    state,
                    when (params.type) {
                        // Maps the item type back to the setting id that the main screen used to
                        // build that cell. There is no else branch, so a new item type will not
                        // compile until it is mapped here.
                        OtherNotificationItemType.SMS -> NotificationSettingId.SMS
                        OtherNotificationItemType.Mailings -> NotificationSettingId.EMAIL
                    }
                )
            )
        } else {
            OtherNotificationUiState.Empty
        }
}
